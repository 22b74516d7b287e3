/*
 * Works out whether the process is in the foreground or background from application events
 * delivered by Config, and publishes each transition as a StateChange. The listener maps event
 * ordinals to updateState calls, and updateState dispatches only when the state actually changes.
 * addListener replays the current state to each new subscriber on the asynchronous runner, so
 * subscribers that join late still learn the present state.
 */
package app.core;

import android.os.BaseBundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Objects;

public final class ProcessStateTracker extends EventDispatcher<StateChange> {
    /**
     * Latest transition. It starts as UNKNOWN to UNKNOWN, so the first foreground or background
     * report always differs from it and is dispatched.
     */
    public StateChange state;

    public ProcessStateTracker(
            @NonNull Config config
    ) {
        super();
        Listener listener = new Listener() {
            @Override
            public final void onEvent(Object event) {
                AppEvent e = (AppEvent)event;
                // Ordinal 1 moves the state to foreground and ordinal 8 to background. Ordinal 9
                // is handled below, and every other ordinal is ignored.
                switch(util.EnumOrdinals.ordinal(e.type)) {
                    case 1: {
                        ProcessStateTracker.updateState(ProcessStateTracker.this, true);
                        return;
                    }
                    case 8: {
                        ProcessStateTracker.updateState(ProcessStateTracker.this, false);
                        return;
                    }
                    case 9: {
                        BaseBundle bundle = e.extras;
                        // Only trim level 20 counts as going to the background. Any other level, a
                        // missing bundle or a missing key leaves the state unchanged.
                        if(bundle != null && bundle.containsKey("trim_memory_level") && bundle.getInt("trim_memory_level") == 20) {
                            ProcessStateTracker.updateState(ProcessStateTracker.this, false);
                        }

                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        };
        ProcessState initialState = ProcessState.UNKNOWN;
        this.state = new StateChange(initialState, initialState);
        config.addListener(listener);
    }

    public static void updateState(
            ProcessStateTracker instance,
            boolean foreground
    ) {
        ProcessState target = foreground ? ProcessState.FOREGROUND : ProcessState.BACKGROUND;
        ProcessState current = instance.state.currentState;
        // Repeated reports of the same state are dropped, so listeners see only real changes. For
        // example, two foreground events in a row produce a single dispatch.
        if(current != target) {
            instance.state = new StateChange(current, target);
            Objects.toString(current);
            Objects.toString(instance.state.currentState);
            HashMap attrs = new HashMap();
            attrs.put("previous_state", instance.state.previousState.name());
            attrs.put("current_state", instance.state.currentState.name());
            instance.dispatch(new StateChange(instance.state.previousState, instance.state.currentState));
        }
    }

    @Override
    public final void addListener(Listener<StateChange> listener) {
        super.addListener(listener);
        StateChange state = this.state;
        // The state is captured now, so the replayed value is the one current at subscription
        // time, even if the state changes before the task runs.
        this.runAsync(new StateNotifyTask(listener, state));
    }
}
