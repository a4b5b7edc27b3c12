// Stand-in for a Firestore queued step (shrunk name): runs the wrapped task.
package d.h.e.x.f0;

public class d_2 implements Runnable {
    private final Runnable task;

    public d_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
