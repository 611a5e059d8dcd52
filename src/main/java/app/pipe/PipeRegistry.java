/*
 * Keeps one pipe object per Class key in a static map: registerPipe stores it, replacing any
 * earlier one, and getPipe returns it. When nothing usable is registered, getPipe throws for a
 * class key, while for an interface it returns a dynamic proxy. Each proxy call passes an
 * UnregisteredPipeException to every ErrorListener argument and then returns a zero, false, empty
 * string or null default, so the caller keeps running.
 */
package app.pipe;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class PipeRegistry {

    /**
     * Shared by every caller of the class; keys are exact Class objects, so a pipe registered
     * under one interface is not found through a subtype or supertype.
     */
    private static Map<Class,Object> pipes = new HashMap<Class,Object>();

    /**
     * Returns null both when the key is absent and when null was registered for it; in the second
     * case the null entry is also removed.
     */
    private static <T> T findPipe(Class<T> clazz){
        T pipe = (T) pipes.get(clazz);
        if (pipe == null) {
            pipes.remove(clazz);
            return null;
        }
        return pipe;
    }

    public static <T> T getPipe(Class<T> clazz){
        T pipe = findPipe(clazz);
        if (pipe == null) {
          // unregistered: return a stub that reports the error to listeners and returns default values.
          // Proxy can only implement interfaces; an unregistered class has no stub.
          if (!clazz.isInterface()) {
              throw new UnregisteredPipeException("You've not registered for this pipe class: " + clazz.getName());
          }
          return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] { clazz },StubInvocationHandler.getInstance());
        }
        return pipe;
    }

    private static<T> void putPipe(Class<T> clazz, T pipe) {
        pipes.remove(clazz);
        pipes.put(clazz, pipe);
    }

    /**
     * Passing null makes later getPipe calls for this key fall back to the stub or the exception.
     */
    public static <T> void registerPipe(Class<T> clazz,T pipe) {
        putPipe(clazz, pipe);
    }

    private static class StubInvocationHandler implements InvocationHandler {
        private static StubInvocationHandler instance = new StubInvocationHandler();
        public static StubInvocationHandler getInstance() {
            return instance;
        }
        private void notifyUnregistered(Object[] args){
            // args is null for a method with no parameters, so size becomes 0 and no listener is
            // called.
            for (int i = 0, size = args == null ? 0 : args.length; i < size; i++) {
                Object arg = args[i];
                if (arg instanceof ErrorListener) {
                    ErrorListener listener = (ErrorListener) arg;
                    listener.onError(new UnregisteredPipeException("You've not registered for this pipe class"));
                }
            }
        }
        /**
         * Boxed types get null: a method returning int yields 0 but one returning Integer yields
         * null; a void method also gets null, which the proxy discards.
         */
        Object defaultValueFor(Method method) {
            Class<?> clazz = method.getReturnType();
            if (clazz == int.class) {
                return 0;
            }
            if (clazz == boolean.class) {
                return Boolean.FALSE;
            }else if (clazz == byte.class) {
                return (byte) 0;
            }else if (clazz == short.class) {
                return (short) 0;
            } else if (clazz == long.class) {
                return (long) 0;
            } else if (clazz == char.class) {
                return (char) 0;
            } else if (clazz == float.class) {
                return (float) 0;
            } else if (clazz == double.class) {
                return (double) 0;
            } else if (clazz == String.class) {
                return "";
            } else {
                return null;
            }
        }
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
          // Calls to equals, hashCode and toString on the proxy also land here, so they return
          // false, 0 and "".
          notifyUnregistered(args);
          return defaultValueFor(method);
        }
    }
}
