/*
 * Drives FemApplet13 without a window, hosting it through Visor and firing its listeners directly.
 * It checks the layout, both physics models, input checks, and the thread's pause and step
 * commands. Every test builds a fresh applet and halts its thread afterwards. Tests that need
 * exact numbers halt the thread through empieza and call avanza themselves. Timing tests sleep 200
 * ms and then read the canvas fields.
 */
package fem13;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FemApplet13Test {
  FemApplet13 applet;
  MiCanvas canvas;

  static FemApplet13 nuevoApplet(String ancho,String alto){
    FemApplet13 applet=new FemApplet13();
    applet.setStub(new Visor(ancho,alto));
    applet.init();
    applet.start();
    return applet;
  }
  @Before
  public void arranca(){
    applet=nuevoApplet("700","450");
    canvas=applet.canvas;
  }
  @After
  public void para(){
    // This stops further steps, although the thread itself stays waiting.
    applet.hilo.putMsg(0);
  }
  // As AWT does: the action command is the button's label.
  void pulsa(Button boton){
    boton.getActionListeners()[0].actionPerformed(
        new ActionEvent(boton,ActionEvent.ACTION_PERFORMED,boton.getLabel()));
  }
  // Starts a run and halts the thread, so that the test takes the steps.
  void empieza(){
    pulsa(applet.btnInicio);
    pulsa(applet.btnEmpieza);
    pulsa(applet.btnPausa);
  }
  void avanzaHasta(double posicion){
    // A loop that stops or turns back before the given position would never leave this while.
    while(canvas.posicion<posicion)
      canvas.avanza();
  }

  @Test
  public void construyeLaInterfazAlTamanoDado(){
    assertEquals(new Dimension(700,450),applet.getSize());
    assertEquals(2,applet.getComponentCount());
    assertTrue(applet.btnInicio.isEnabled());
    assertFalse(applet.btnEmpieza.isEnabled() || applet.btnPausa.isEnabled() || applet.btnPaso.isEnabled());
    // Painting into an off-screen image checks that paint works without a visible window.
    canvas.paint(new BufferedImage(700,400,BufferedImage.TYPE_INT_RGB).getGraphics());
  }
  @Test
  public void sinAnchoNoConstruyeLaInterfaz(){
    ByteArrayOutputStream salida=new ByteArrayOutputStream();
    PrintStream err=System.err;
    System.setErr(new PrintStream(salida));
    FemApplet13 sinAncho;
    try{
      sinAncho=nuevoApplet(null,"450");
    }finally{
      System.setErr(err);
    }
    assertEquals(0,sinAncho.getComponentCount());
    // With a null width, the applet prints a NumberFormatException, which is captured here, and
    // adds no components.
    assertTrue(salida.toString().contains("NumberFormatException"));
  }
  @Test
  public void laResistenciaFrenaAlEntrarYLaCorrienteCesaDentro(){
    applet.textResistencia.setText("5");
    empieza();
    avanzaHasta(MiCanvas.ANCHO/2);
    // The field (B<0) points into the screen: entering, the current runs counterclockwise.
    assertTrue(canvas.corriente>0 && Bola.vBola<0 && canvas.velocidad<2);
    // In the resistive model the decay gives dv/dx = -k²/(mR). The speed lost across the width
    // therefore does not depend on the speed itself.
    avanzaHasta(MiCanvas.ANCHO+0.01);
    // v loses (B b)^2 a/(m R) = 0.4 m/s on entering.
    assertEquals(1.6,canvas.velocidad,0.01);
    assertEquals(0,canvas.corriente,0);
  }
  @Test
  public void laAutoinduccionEmpujaHaciaFueraODejaEntrarConCorriente(){
    applet.chkAutoinduccion.setState(true);
    applet.textVelocidad.setText("1.5");
    empieza();
    // The 1.5 m/s loop is turned back. With no resistance it leaves at the same speed in reverse,
    // and the current is zero once posicion is negative.
    for(int k=0;k<1000;k++)
      canvas.avanza();
    assertEquals(-1.5,canvas.velocidad,0.01);
    assertTrue(canvas.posicion<0);
    assertEquals(0,canvas.corriente,0);
    applet.textVelocidad.setText("2");
    empieza();
    avanzaHasta(MiCanvas.ANCHO+0.01);
    // Going wholly in stores energy in the inductor, so v² falls by k²a²/(mL). From 2 m/s to √1.5
    // that fall is 2.5, more than the 2.25 a 1.5 m/s loop has. The current then holds, because
    // avanza changes velocidad only while parcial.
    assertEquals(Math.sqrt(1.5),canvas.velocidad,0.01);
    assertEquals(6.25,canvas.corriente,1e-9);
  }
  @Test
  public void unaVelocidadNulaSeRechaza() throws Exception{
    applet.textVelocidad.setText("0");
    pulsa(applet.btnInicio);
    pulsa(applet.btnEmpieza);
    // The sleep gives a wrongly started thread time to advance. The test expects time and speed
    // still at zero, and the rejected text selected.
    Thread.sleep(200);
    assertEquals(0,canvas.tiempo,0);
    assertEquals(0,canvas.velocidad,0);
    assertEquals("0",applet.textVelocidad.getSelectedText());
  }
  @Test
  public void laBarraCambiaLaEscala(){
    // setValue alone fires no listener, so the event is delivered by hand.
    applet.sbZoom.setValue(35);
    applet.sbZoom.getAdjustmentListeners()[0].adjustmentValueChanged(new AdjustmentEvent(applet.sbZoom,
        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,AdjustmentEvent.TRACK,35));
    assertEquals(35,canvas.escala);
    assertEquals("35",applet.textZoom.getText());
  }
  @Test
  public void inicioDevuelveElLazoASuSitio(){
    empieza();
    avanzaHasta(MiCanvas.ANCHO/4);
    pulsa(applet.btnInicio);
    assertEquals(0,canvas.tiempo,0);
    assertEquals(MiCanvas.X0,canvas.posicion,0);
    assertEquals(0,canvas.velocidad+canvas.corriente,0);
  }
  @Test
  public void pausaDetieneYContinuaReanuda() throws Exception{
    pulsa(applet.btnInicio);
    pulsa(applet.btnEmpieza);
    Thread.sleep(200);
    // One button both halts and resumes, so the second press must restart stepping.
    pulsa(applet.btnPausa);
    double tiempo=canvas.tiempo;
    Thread.sleep(200);
    assertTrue(tiempo>0);
    assertEquals(tiempo,canvas.tiempo,0);
    pulsa(applet.btnPausa);
    Thread.sleep(200);
    assertTrue(canvas.tiempo>tiempo);
  }
  @Test
  public void pasoDaUnSoloPaso() throws Exception{
    empieza();
    double tiempo=canvas.tiempo;
    pulsa(applet.btnPaso);
    Thread.sleep(200);
    // Exactly one dt passes, because Hilo turns msg 1 back to 0 before taking that step.
    assertEquals(tiempo+canvas.dt,canvas.tiempo,1e-12);
  }
  @Test
  public void unCampoQueNoEsNumeroSeSelecciona(){
    FocusEvent perdido=new FocusEvent(applet.textCampo,FocusEvent.FOCUS_LOST);
    applet.textCampo.setText("abc");
    // A failed parse selects all the text. A valid number leaves the cleared selection empty.
    applet.textCampo.getFocusListeners()[0].focusLost(perdido);
    assertEquals("abc",applet.textCampo.getSelectedText());
    applet.textCampo.setText("-0.2");
    applet.textCampo.select(0,0);
    applet.textCampo.getFocusListeners()[0].focusLost(perdido);
    assertEquals("",applet.textCampo.getSelectedText());
  }
}
