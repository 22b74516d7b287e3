/*
 * Pipeline stage that hands each event, inside a posted Action, to every registered listener in
 * insertion order and then forwards it. It starts with one DefaultSessionListener wrapping an
 * empty DefaultListener.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionEventHub extends EventStage {
    public DefaultListener defaultListener;
    public ArrayList listeners;

    public SessionEventHub(BatchStage stage) {
        super(stage);
        this.defaultListener = new DefaultListener() {};
        this.listeners = new ArrayList<>();
        this.listeners.add(new DefaultSessionListener(this.defaultListener));
    }

    @Override
    public final void dispatch(SessionEvent event) {
       this.post(new Action() {
           @Override
           public final void perform() {
               // Listeners see the event before the next stage does; each entry is cast to
               // SessionEventListener, so any other object throws.
               Iterator iterator = SessionEventHub.this.listeners.iterator();

               while(iterator.hasNext()) {
                   Object listener = iterator.next();
                   SessionEventListener sessionListener = (SessionEventListener) listener;
                   sessionListener.onEvent(event);
               }

               SessionEventHub.this.forward(event);
           }
       });
    }
}
