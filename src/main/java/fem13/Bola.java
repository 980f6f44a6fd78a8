/*
 * Tracks a ball by its arc length s along a closed rectangular circuit and turns s into x,y
 * coordinates. Boundaries, speed and time step are static, so every Bola shares them and each
 * constructor call resets dt.
 */
package fem13;

public class Bola {
  static double[] tramo = new double[4];
  static double vBola;
  double s, x, y;
  static double dt;
  public Bola(double s,double dt){
    this.s=s;
    Bola.dt=dt;
  }
  /**
   * Keeps the given array itself rather than a copy, so later writes to it move the boundaries.
   */
  static void setTramos(double [] nuevoTramo){
    Bola.tramo=nuevoTramo;
  }
  static void setVelocidad(double nuevaVelocidad){
    Bola.vBola=nuevaVelocidad;
  }
  void mover(){
    s +=vBola*dt;
  }
  // devuelve s al recorrido cerrado y calcula el tramo en que se encuentra
  private int calculaTramo(){
    if(vBola>0){
      if(s>tramo[3])
        s -=tramo[3];
    }else{
      if(s<0.0){
        s =tramo[3] +s;
      }
    }
    int i=0;
    for (i=0;i<4;i++){
      if (s<tramo[i])
        break;
    }
    return i;
  }
  /**
   * Example with tramo {3,5,8,10}: s=6 falls in segment 2, giving x=8-6=2 and y=5-3=2.
   */
  void posicionXY(){
    int opcion=calculaTramo();
    switch(opcion){
      case 0:
        x=s;
        y=0;
        break;
      case 1:
        x=tramo[0];
        y=s-tramo[0];
        break;
      case 2:
        x=tramo[2]-s;
        y=tramo[1]-tramo[0];
        break;
      case 3:
        x=0;
        y=tramo[3]-s;
        break;
    }
  }
}
