package com.alibaba.ailabs.ar.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A small event-driven state machine: an event moves the machine from one state to another (or
 * from any state, when the transition's source is null) and then runs the transition's action.
 * Events with no transition from the current state are ignored.
 */
public class FiniteStateMachine {

    public static class State {
        public final String key;

        public State(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    public interface Action {
        void action();
    }

    private static class Transition {
        final State to;
        final Action action;

        Transition(State to, Action action) {
            this.to = to;
            this.action = action;
        }
    }

    private final Map<String, State> states = new HashMap<>();
    // event -> source state key ("" for any) -> transition
    private final Map<String, Map<String, Transition>> transitions = new HashMap<>();
    private final State initial;
    private State current;

    public FiniteStateMachine(String initialState) {
        initial = addState(initialState);
        current = initial;
    }

    public State addState(String key) {
        State state = states.get(key);
        if (state == null) {
            state = new State(key);
            states.put(key, state);
        }
        return state;
    }

    /**
     * from null means the event applies in every state.
     */
    public void addTransition(String event, String from, String to, Action action) {
        Map<String, Transition> byState = transitions.get(event);
        if (byState == null) {
            byState = new HashMap<>();
            transitions.put(event, byState);
        }
        byState.put(from == null ? "" : from, new Transition(addState(to), action));
    }

    /**
     * The state changes before the action runs, so an action may dispatch the next event.
     */
    public boolean dispatch(String event) {
        Transition transition;
        synchronized (this) {
            Map<String, Transition> byState = transitions.get(event);
            if (byState == null) {
                return false;
            }
            transition = byState.get(current.key);
            if (transition == null) {
                transition = byState.get("");
            }
            if (transition == null) {
                return false;
            }
            current = transition.to;
        }
        if (transition.action != null) {
            transition.action.action();
        }
        return true;
    }

    public synchronized State getCurrentState() {
        return current;
    }

    public synchronized void reset() {
        current = initial;
    }
}
