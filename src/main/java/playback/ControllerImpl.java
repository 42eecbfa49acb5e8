/*
 * A Controller that stores a listener. Its inner CallbackImpl forwards each handle call to the
 * enclosing instance's listener, so a callback can only be created through an existing
 * ControllerImpl.
 */
package playback;

public final class ControllerImpl implements Controller {
    public final Runnable listener;

    public ControllerImpl(Runnable listener) {
        this.listener = listener;
    }

    public final class CallbackImpl implements Controller.Callback {
        @Override
        public void handle() {
            listener.run();
        }
    }
}
