/*
 * Builds an AWT applet with a canvas above controls for field, initial speed, a resistance or
 * self-inductance value and a zoom scale, and drives a Hilo thread through integer messages.
 * Inicio sends 0 and calls canvas.setInicio; Empieza hands the parsed fields to canvas.setNuevo
 * and sends 2 if they are accepted; Pausa alternates 0 and 2; Paso sends 1. The bPausa flag and
 * the Pausa label change together, so each press knows which message comes next.
 */
package fem13;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class FemApplet13 extends Applet {
  Panel panelControles = new Panel();
  Panel panelBotones = new Panel();
  Panel panelCampo = new Panel();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  Label labelCampo = new Label();
  Panel panelVelocidad = new Panel();
  Label labelVelocidad = new Label();
  TextField textVelocidad = new TextField();
  FlowLayout flowLayout2 = new FlowLayout();
  Button btnEmpieza = new Button();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  Panel panelCampoVelocidad = new Panel();
  Panel panelEscalaBotones = new Panel();
  Panel panelEscala = new Panel();
  FlowLayout flowLayout3 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  TextField textCampo = new TextField();
  Panel panelResistenciaAutoinduccion = new Panel();
  Panel panelResistencia = new Panel();
  Panel panelAutoinduccion = new Panel();
  TextField textResistencia = new TextField();
  TextField textAutoinduccion = new TextField();
  FlowLayout flowLayout5 = new FlowLayout();
  FlowLayout flowLayout6 = new FlowLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  Scrollbar sbZoom = new Scrollbar();
  Button btnInicio = new Button();
  TextField textZoom = new TextField();
  Label labelEscala = new Label();
  Checkbox chkResistencia = new Checkbox();
  Checkbox chkAutoinduccion = new Checkbox();
  CheckboxGroup grupo = new CheckboxGroup();
  MiCanvas canvas;
  Hilo hilo;
  /**
   * True while the button reads Pausa, so the next press sends 0; false while it reads Continua,
   * so the next press sends 2.
   */
  boolean bPausa = true;
  public FemApplet13() {
  }
  public void init() {
    // Any exception, for example Integer.parseInt failing on a missing or non-integer WIDTH or
    // HEIGHT parameter, is only printed and the rest of the layout is not built.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public void jbInit() throws Exception{
    int ancho,alto;
    ancho=Integer.parseInt(getParameter("WIDTH"));
    alto=Integer.parseInt(getParameter("HEIGHT"));
    setSize(new Dimension(ancho,alto));
    canvas=new MiCanvas(this);
    hilo=new Hilo(this);
    panelControles.setBackground(Color.lightGray);
    panelBotones.setBackground(Color.gray);
    panelBotones.setLayout(flowLayout1);
    panelControles.setLayout(borderLayout4);
    panelCampo.setLayout(flowLayout4);
    flowLayout1.setVgap(1);
    flowLayout4.setAlignment(FlowLayout.RIGHT);
    flowLayout4.setVgap(1);
    this.setLayout(borderLayout5);
    // One ValidaDouble instance listens for focus on all four fields that
    // btnEmpieza_actionPerformed later parses.
    ValidaDouble valDouble=new ValidaDouble();
    textCampo.addFocusListener(valDouble);
    textVelocidad.addFocusListener(valDouble);
    textResistencia.addFocusListener(valDouble);
    textAutoinduccion.addFocusListener(valDouble);
    // One Accion serves all four buttons and tells them apart by action command, which for an AWT
    // Button defaults to its label.
    Accion accion=new Accion(this);
    btnEmpieza.addActionListener(accion);
    btnPaso.addActionListener(accion);
    btnPausa.addActionListener(accion);
    btnInicio.addActionListener(accion);
    btnPaso.setLabel("Paso");
    btnEmpieza.setLabel("Empieza");
    btnPausa.setLabel("  Pausa  ");
    textCampo.setText("-0.1");
    textCampo.setColumns(4);
    panelCampoVelocidad.setLayout(borderLayout2);
    panelEscalaBotones.setLayout(borderLayout1);
    panelEscala.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    flowLayout3.setVgap(1);
    labelCampo.setText("Campo magn\u00e9tico (T)");
    panelVelocidad.setLayout(flowLayout2);
    labelVelocidad.setText("Velocidad inicial (m/s)");
    textVelocidad.setText("2.0");
    textVelocidad.setColumns(4);
    panelResistenciaAutoinduccion.setLayout(borderLayout3);
    panelAutoinduccion.setLayout(flowLayout6);
    panelResistencia.setLayout(flowLayout5);
    textResistencia.setText("0.5");
    textResistencia.setColumns(4);
    textAutoinduccion.setText("80.0");
    textAutoinduccion.setColumns(4);
    flowLayout5.setAlignment(FlowLayout.LEFT);
    flowLayout5.setVgap(1);
    flowLayout6.setAlignment(FlowLayout.LEFT);
    flowLayout6.setVgap(1);
    sbZoom.setOrientation(Scrollbar.HORIZONTAL);
    // The scale starts at 20, matching textZoom's initial text; textZoom is read-only and changes
    // only through sbZoom_adjustmentValueChanged.
    sbZoom.setMinimum(1);
    sbZoom.setValue(20);
    btnInicio.setLabel("Inicio");
    textZoom.setText("20");
    textZoom.setColumns(2);
    labelEscala.setText("Escala");
    chkResistencia.setLabel("Resistencia(mOhm)");
    chkAutoinduccion.setLabel("Autoinducci\u00f3n (\u00b5H)");
    // Sharing one group makes the checkboxes act as radio buttons, so only one of resistance or
    // self-inductance is selected, resistance by default.
    chkResistencia.setCheckboxGroup(grupo);
    chkAutoinduccion.setCheckboxGroup(grupo);
    chkResistencia.setState(true);
    textZoom.setEditable(false);
    sbZoom.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        sbZoom_adjustmentValueChanged(e);
      }
    });
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    btnEmpieza.setLabel("Empieza");
    // Canvas fills the centre; below it, field and speed sit on the left, scale and buttons on the
    // right, and the resistance/self-inductance choice in the middle.
    this.add(canvas,BorderLayout.CENTER);
    this.add(panelControles,BorderLayout.SOUTH);
    panelControles.add(panelCampoVelocidad,BorderLayout.WEST);
    panelCampoVelocidad.add(panelCampo,BorderLayout.CENTER);
    panelCampo.add(labelCampo, null);
    panelCampo.add(textCampo, null);
    panelCampoVelocidad.add(panelVelocidad, BorderLayout.SOUTH);
    panelVelocidad.add(labelVelocidad, null);
    panelVelocidad.add(textVelocidad, null);
    panelControles.add(panelEscalaBotones,BorderLayout.EAST);
    panelEscalaBotones.add(panelBotones, BorderLayout.SOUTH);
    panelBotones.add(btnInicio, null);
    panelBotones.add(btnEmpieza, null);
    panelBotones.add(btnPausa, null);
    panelBotones.add(btnPaso, null);
    panelEscalaBotones.add(panelEscala,  BorderLayout.CENTER);
    panelEscala.add(labelEscala, null);
    panelEscala.add(sbZoom, null);
    panelEscala.add(textZoom, null);
    panelControles.add(panelResistenciaAutoinduccion,BorderLayout.CENTER);
    panelResistenciaAutoinduccion.add(panelResistencia, BorderLayout.CENTER);
    panelResistencia.add(chkResistencia, null);
    panelResistencia.add(textResistencia, null);
    panelResistenciaAutoinduccion.add(panelAutoinduccion, BorderLayout.SOUTH);
    panelAutoinduccion.add(chkAutoinduccion, null);
    panelAutoinduccion.add(textAutoinduccion, null);
    // Only Inicio starts enabled, so the order must be Inicio, then Empieza, then Pausa or Paso.
    btnPausa.setEnabled(false);
    btnEmpieza.setEnabled(false);
    btnPausa.setLabel("  Pausa  ");
    btnPaso.setEnabled(false);
    hilo.start();
  }
  /**
   * Sends the same 0 that pausing sends, then re-enables Empieza and the scale before calling
   * canvas.setInicio.
   */
  void btnInicio_actionPerformed(ActionEvent e) {
    hilo.putMsg(0);
    btnEmpieza.setEnabled(true);
    sbZoom.setEnabled(true);
    canvas.setInicio();
  }
  /**
   * Locks the scale for the run and parses the four fields with Double.valueOf, which throws
   * NumberFormatException on non-numeric text, before passing them with scale and checkbox choice
   * to setNuevo.
   */
  void btnEmpieza_actionPerformed(ActionEvent e) {
    btnPausa.setEnabled(true);
    btnPaso.setEnabled(true);
    btnPausa.setLabel("  Pausa  ");
    bPausa=true;
    sbZoom.setEnabled(false);
    double campo=Double.valueOf(textCampo.getText()).doubleValue();
    double velocidad=Double.valueOf(textVelocidad.getText()).doubleValue();
    double resistencia=Double.valueOf(textResistencia.getText()).doubleValue();
    double autoinduccion=Double.valueOf(textAutoinduccion.getText()).doubleValue();
    int escala=sbZoom.getValue();
    boolean bResistencia=(grupo.getSelectedCheckbox()==chkResistencia);
    boolean bNuevo = canvas.setNuevo(campo,velocidad,resistencia,autoinduccion,bResistencia,escala);
    // When setNuevo rejects the values, nothing is sent to the thread and focus returns to the
    // speed field with its text selected.
    if(!bNuevo){
      textVelocidad.requestFocus();
      textVelocidad.selectAll();
      return;
    }
    hilo.putMsg(2);
  }
  /**
   * With bPausa true it sends 0 and shows Continua; otherwise it restores the Pausa label and
   * sends 2.
   */
  void btnPausa_actionPerformed(ActionEvent e) {
    if (bPausa){
      hilo.putMsg(0);
      btnPausa.setLabel("Continua");
      bPausa=false;
    }else{
      btnPausa.setLabel("  Pausa  ");
      hilo.putMsg(2);
      bPausa=true;
    }
  }
  /**
   * Leaves the button in its Continua state, so the next Pausa press sends 2.
   */
  void btnPaso_actionPerformed(ActionEvent e) {
    hilo.putMsg(1);
    btnPausa.setLabel("Continua");
    bPausa=false;
  }
  /**
   * Runs only while the scrollbar is enabled, that is before the first Empieza or after Inicio,
   * and passes each value straight to the canvas.
   */
  void sbZoom_adjustmentValueChanged(AdjustmentEvent e) {
    int escala=sbZoom.getValue();
    textZoom.setText(String.valueOf(escala));
    canvas.setEscala(escala);
  }
  public String getAppletInfo(){
    return "(C) Autor Ejemplo. Universidad Ejemplo";
  }
}
