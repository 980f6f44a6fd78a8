/*
 * Routes each button's action command to the matching FemApplet13 handler; any other command, such
 * as the padded Pausa label or Continua, goes to the pause handler.
 */
package fem13;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Accion implements ActionListener {
  FemApplet13 applet;

  public Accion(FemApplet13 applet){
    this.applet=applet;
  }
  public void actionPerformed(ActionEvent e) {
    String titulo = e.getActionCommand();
    if (titulo.equals("Empieza"))
      applet.btnEmpieza_actionPerformed(e);
    else if (titulo.equals("Paso"))
      applet.btnPaso_actionPerformed(e);
    else if (titulo.equals("Inicio"))
      applet.btnInicio_actionPerformed(e);
    else
      applet.btnPausa_actionPerformed(e);
  }
}
