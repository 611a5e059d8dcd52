/*
 * Wraps one FiniteStateMachine, starting at idle, in a lazily made singleton. The constructor
 * registers each transition as event name, from-state, to-state and an optional action wrapper,
 * and callers drive it by event names through dispatch. The wrappers read the CustomArAction
 * fields only when they fire, so the setters may be called any time after getInstance and the
 * latest action set is the one run.
 */
package com.alibaba.ailabs.ar.core;

import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.FiniteStateMachine;

/**
 * The states a recognised target goes through: idle -> detect_success -> download_config ->
 * download_config_finish -> parse_config -> updating (every frame) -> move_on_screen, back to idle
 * on a miss. TrackLoop supplies the actions run on entering the states.
 */
public class ArStateMachine {
    private static final String TAG = ArStateMachine.class.getSimpleName();

    public interface CustomArAction {
        void action();
    }

    /**
     * Made on the first getInstance call; the synchronized method keeps two threads from making
     * two machines.
     */
    private static ArStateMachine instance;

    private final FiniteStateMachine machine = new FiniteStateMachine("idle");
    private CustomArAction detectSuccessAction;
    private CustomArAction downloadConfigAction;
    private CustomArAction parseConfigAction;
    private CustomArAction updateAction;
    private CustomArAction missAction;

    public static synchronized ArStateMachine getInstance() {
        if (instance == null) {
            instance = new ArStateMachine();
        }
        return instance;
    }

    private ArStateMachine() {
        machine.addTransition("detect_success", "idle", "detect_success", new FiniteStateMachine.Action() {
            @Override
            public void action() {
                run(detectSuccessAction);
            }
        });
        machine.addTransition("download", "detect_success", "download_config", new FiniteStateMachine.Action() {
            @Override
            public void action() {
                run(downloadConfigAction);
            }
        });
        // Null action: reaching download_config_finish runs nothing of its own.
        machine.addTransition("download_finish", "download_config", "download_config_finish", null);
        machine.addTransition("parse", "download_config_finish", "parse_config", new FiniteStateMachine.Action() {
            @Override
            public void action() {
                run(parseConfigAction);
            }
        });
        // One update wrapper serves three transitions, entering updating, staying in updating and
        // staying in move_on_screen, so updateAction runs on each of those events.
        FiniteStateMachine.Action update = new FiniteStateMachine.Action() {
            @Override
            public void action() {
                run(updateAction);
            }
        };
        machine.addTransition("updating", "parse_config", "updating", update);
        machine.addTransition("update_self", "updating", "updating", update);
        machine.addTransition("move_on_screen", "updating", "move_on_screen", null);
        machine.addTransition("update_move_on_screen", "move_on_screen", "move_on_screen", update);
        machine.addTransition("miss_from_move_on_screen", "move_on_screen", "idle", null);
        // The only transition with null as its from-state; sendMissEvent dispatches it and it runs
        // missAction.
        machine.addTransition("miss_from_detect_success", null, "idle", new FiniteStateMachine.Action() {
            @Override
            public void action() {
                run(missAction);
            }
        });
    }

    /**
     * Hooks never set are skipped rather than throwing.
     */
    private static void run(CustomArAction action) {
        if (action != null) {
            action.action();
        }
    }

    public boolean dispatch(String event) {
        // The log line shows the state after dispatch, marked ignored when the event did not
        // apply; the same boolean goes back to the caller.
        boolean handled = machine.dispatch(event);
        ArLog.d(TAG, "dispatch " + event + " -> " + machine.getCurrentState() + (handled ? "" : " (ignored)"));
        return handled;
    }

    public FiniteStateMachine.State getCurrentState() {
        return machine.getCurrentState();
    }

    public boolean isCurrentStateReadyToMoveOnScreen() {
        // True only while in updating, the one state from which move_on_screen is registered.
        return "updating".equals(machine.getCurrentState().key);
    }

    public void sendMissEvent() {
        dispatch("miss_from_detect_success");
    }

    public void reset() {
        machine.reset();
    }

    public void setDetectSuccessAction(CustomArAction action) {
        detectSuccessAction = action;
    }

    public void setDownloadConfigAction(CustomArAction action) {
        downloadConfigAction = action;
    }

    public void setParseConfigAction(CustomArAction action) {
        parseConfigAction = action;
    }

    public void setUpdateAction(CustomArAction action) {
        updateAction = action;
    }

    public void setMissAction(CustomArAction action) {
        missAction = action;
    }
}
