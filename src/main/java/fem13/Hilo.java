/*
 * Runs the canvas simulation on a background daemon thread, one step every 30 ms, started, halted
 * or single-stepped by the commands posted through putMsg.
 */
package fem13;

class Hilo extends Thread {
  FemApplet13 applet;
  // 0 halts, 1 makes one step then halts, 2 runs.
  int msg=0;

  public Hilo(FemApplet13 applet){
    this.applet=applet;
    // As a daemon, the thread never keeps the JVM running.
    setDaemon(true);
  }
  synchronized void putMsg(int msg){
    this.msg=msg;
    notify();
  }
  public void run(){
    try{
      while(true){
        // The step is taken holding this lock, so once putMsg(0) returns no step is under way.
        synchronized(this){
          while(msg==0)
            wait();
          if(msg==1)
            msg=0;
          applet.canvas.avanza();
        }
        // The repaint and the pause happen outside the lock, so putMsg is never held up for the 30
        // ms.
        applet.canvas.repaint();
        sleep(30);
      }
    }catch(InterruptedException e){
    }
  }
}
