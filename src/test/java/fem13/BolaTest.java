/*
 * Checks how Bola maps path length s to x,y on a 4 by 3 rectangle whose sides end at 4, 7, 11 and
 * 14. It also checks wrap-around past either end.
 */
package fem13;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BolaTest {
  static Bola bolaTras(double s,double velocidad){
    Bola.setTramos(new double[]{4,7,11,14});
    Bola bola=new Bola(s,1);
    Bola.setVelocidad(velocidad);
    bola.mover();
    bola.posicionXY();
    return bola;
  }
  @Test
  public void situaLaBolaEnSuTramo(){
    Bola bola=bolaTras(8,0);
    assertEquals(3,bola.x,0);
    // s=8 lies on the third side, 1 along from (4,3), so x=3 and y=3.
    assertEquals(3,bola.y,0);
  }
  @Test
  public void daLaVueltaEnAmbosSentidos(){
    Bola bola=bolaTras(13.5,1);
    assertEquals(0.5,bola.s,1e-12);
    assertEquals(0.5,bola.x,1e-12);
    bola=bolaTras(0.5,-1);
    assertEquals(13.5,bola.s,1e-12);
    assertEquals(0.5,bola.y,1e-12);
  }
}
