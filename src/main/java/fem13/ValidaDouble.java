/*
 * Keeps a text field focused until its text parses as a Double.
 */
package fem13;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ValidaDouble extends FocusAdapter {
  // A field left with text that is not a number takes the focus back, with its text selected.
  public void focusLost(FocusEvent e){
    TextField texto=(TextField)e.getSource();
    try{
      // The value is parsed only as a check and then discarded.
      Double.valueOf(texto.getText());
    }catch(NumberFormatException ex){
      texto.requestFocus();
      texto.selectAll();
    }
  }
}
