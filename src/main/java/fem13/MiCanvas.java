/*
 * Simulates a rectangular conducting loop moving into a uniform magnetic field, and draws it.
 * setNuevo takes the entered values and resets the run. Each avanza call advances one step dt, in
 * either a resistive or a purely inductive model, and moves the balls that show the current round
 * the loop. avanza, paint and the setters lock the canvas, so a step and a drawing never
 * interleave.
 */
package fem13;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class MiCanvas extends Canvas {
  // Loop: width along the motion and height in m, mass in kg. The field fills x>0; x is the
  // place of the loop's front side, so the entered length is x between 0 and ANCHO.
  static final double ANCHO=0.1, ALTO=0.05, MASA=0.00125, X0=-0.03;
  /**
   * 0.3 m: the loop's outline, which is also the path the balls travel round.
   */
  static final double PERIMETRO=2*(ANCHO+ALTO);
  static final int NUM_BOLAS=12;
  double dt=0.001;
  // campo in T, resistencia in Ohm, autoinduccion in H; corriente in A, positive counterclockwise.
  double campo, resistencia, autoinduccion, iMax;
  boolean bResistencia=true;
  double tiempo, posicion=X0, velocidad, corriente;
  // Pixels per cm.
  int escala=20;
  Bola[] bolas=new Bola[NUM_BOLAS];

  public MiCanvas(FemApplet13 applet){
    // These are the cumulative ends of the four sides along the ball path: 0.1, 0.15, 0.25 and 0.3
    // m.
    Bola.setTramos(new double[]{ANCHO,ANCHO+ALTO,2*ANCHO+ALTO,PERIMETRO});
    colocaBolas();
  }
  private void colocaBolas(){
    Bola.setVelocidad(0);
    for(int k=0;k<NUM_BOLAS;k++){
      // The balls start evenly spaced, 0.3/12 = 0.025 m apart along the outline.
      bolas[k]=new Bola(k*PERIMETRO/NUM_BOLAS,dt);
      bolas[k].posicionXY();
    }
  }
  synchronized void setInicio(){
    tiempo=0;
    posicion=X0;
    velocidad=0;
    corriente=0;
    colocaBolas();
    repaint();
  }
  synchronized boolean setNuevo(double campo,double velocidad,double resistencia,
      double autoinduccion,boolean bResistencia,int escala){
    // Written as !(v>0), so NaN is rejected along with zero and negative speeds.
    if(!(velocidad>0))
      return false;
    this.campo=campo;
    // Resistance is entered in mΩ and autoinduction in µH.
    this.resistencia=resistencia*1e-3;
    this.autoinduccion=autoinduccion*1e-6;
    this.bResistencia=bResistencia;
    this.escala=escala;
    // The largest current of the run, reached on entering (resistance) or wholly in (autoinduction).
    iMax=Math.abs(campo)*ALTO*(bResistencia ? velocidad/this.resistencia : ANCHO/this.autoinduccion);
    setInicio();
    // Set after setInicio, because setInicio zeroes velocidad.
    this.velocidad=velocidad;
    return true;
  }
  void setEscala(int escala){
    this.escala=escala;
    repaint();
  }
  // One time step dt: the emf is -campo*ALTO*velocidad while the loop is partly in the field.
  synchronized void avanza(){
    double k=campo*ALTO;
    // The loop is partly in only while its front side is between 0 and ANCHO. Outside that range
    // it is either fully out or wholly in, and the flux does not change.
    boolean parcial=posicion>0 && posicion<ANCHO;
    if(bResistencia){
      // m dv/dt = -k^2 v/R, solved exactly over dt.
      if(parcial)
        velocidad*=Math.exp(-k*k*dt/(MASA*resistencia));
      corriente=parcial ? -k*velocidad/resistencia : 0;
    }else{
      // L dI/dt = -k dx/dt gives L I = -k times the entered length; m dv/dt = k I.
      corriente=-k*Math.min(Math.max(posicion,0),ANCHO)/autoinduccion;
      if(parcial)
        velocidad+=k*corriente*dt/MASA;
    }
    posicion+=velocidad*dt;
    tiempo+=dt;
    // Clockwise on the screen for a negative current; at iMax a ball goes round in 50 steps.
    Bola.setVelocidad(iMax>0 ? -corriente/iMax*PERIMETRO/(50*dt) : 0);
    for(Bola bola:bolas){
      bola.mover();
      bola.posicionXY();
    }
  }
  // Drawn first off the screen, so that each step shows whole.
  public void update(Graphics g){
    // A new image the size of the canvas is made on every call.
    Image imagen=createImage(getWidth(),getHeight());
    paint(imagen.getGraphics());
    g.drawImage(imagen,0,0,null);
  }
  public synchronized void paint(Graphics g){
    int ancho=getWidth(), alto=getHeight();
    double ppm=escala*100;
    // With escala 20, ppm is 2000 and borde is 10 + 0.13*2000 = 270 px. This is the field's edge.
    int borde=10+(int)((ANCHO-X0)*ppm);
    g.setColor(Color.white);
    g.fillRect(0,0,borde,alto);
    g.setColor(new Color(220,230,255));
    g.fillRect(borde,0,ancho-borde,alto);
    // Dots for a field out of the screen (campo>0), crosses for one into it.
    g.setColor(Color.blue);
    for(int px=borde+10;px<ancho;px+=20)
      for(int py=30;py<alto;py+=20)
        if(campo>0)
          g.fillOval(px-2,py-2,4,4);
        else if(campo<0){
          g.drawLine(px-3,py-3,px+3,py+3);
          g.drawLine(px-3,py+3,px+3,py-3);
        }
    // xLazo is the loop's back side. At posicion X0 it is 270 - 0.13*2000 = 10 px, and the front
    // side reaches borde when posicion is 0.
    int xLazo=borde+(int)((posicion-ANCHO)*ppm);
    int yLazo=(alto-(int)(ALTO*ppm))/2;
    g.setColor(Color.black);
    g.drawRect(xLazo,yLazo,(int)(ANCHO*ppm),(int)(ALTO*ppm));
    g.drawString(String.format("t = %.3f s    v = %.3f m/s    I = %.3f A",tiempo,velocidad,corriente),10,15);
    g.setColor(Color.red);
    for(Bola bola:bolas)
      g.fillOval(xLazo+(int)(bola.x*ppm)-4,yLazo+(int)(bola.y*ppm)-4,8,8);
  }
}
