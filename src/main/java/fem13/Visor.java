/*
 * Runs the applet as a standalone program. main builds the stub and the frame, and the applet
 * reads its size through getParameter.
 */
package fem13;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
 * Visor stands in for the applet's host (a browser or an applet viewer): it creates FemApplet13 in a
 * Frame, answers WIDTH and HEIGHT as the applet tag's width and height do, and calls init() and
 * start(). Use: java fem13.Visor [ancho alto]
 */
public class Visor implements AppletStub {
  String ancho, alto;

  public Visor(String ancho,String alto){
    this.ancho=ancho;
    this.alto=alto;
  }
  public static void main(String[] args){
    // Any argument count other than exactly two falls back to 760 by 420. The values are passed on
    // as strings.
    Visor visor=args.length==2 ? new Visor(args[0],args[1]) : new Visor("760","420");
    Frame marco=new Frame("FemApplet13");
    FemApplet13 applet=new FemApplet13();
    applet.setStub(visor);
    marco.add(applet);
    applet.init();
    applet.start();
    // This must follow init(). The preferred size copies the size the applet has at that point,
    // and pack() then fits the frame to it.
    applet.setPreferredSize(applet.getSize());
    marco.pack();
    marco.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Closing the window ends the whole JVM.
        System.exit(0);
      }
    });
    marco.setVisible(true);
  }
  public String getParameter(String nombre){
    // Any other name gives null, and the comparison is case sensitive.
    return nombre.equals("WIDTH") ? ancho : nombre.equals("HEIGHT") ? alto : null;
  }
  public boolean isActive(){
    return true;
  }
  public URL getDocumentBase(){
    return null;
  }
  public URL getCodeBase(){
    return null;
  }
  public AppletContext getAppletContext(){
    return null;
  }
  public void appletResize(int ancho,int alto){
  }
}
