package util.exception;

import java.lang.reflect.Method;

import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class SuppressedExceptions {

    /**
     * A nested holder class is initialized on first access, so the reflective lookup runs only
     * when ADD_SUPPRESSED is first read.
     */
    public static final class SuppressedMethodHolder {

        public static final Method ADD_SUPPRESSED;

        // Looks up Throwable.addSuppressed(Throwable) reflectively; null when the platform lacks it.
        static {
            Class cls;
            Method[] methodArr = Throwable.class.getMethods();
            int length = methodArr.length;
            int getterIndex = 0;
            Method method = null;
            int index = 0;
            while (true) {
                // Takes the first public method named addSuppressed that has exactly one parameter
                // of type Throwable. If none matches, ADD_SUPPRESSED stays null.
                if (index < length) {
                    Method candidate = methodArr[index];
                    boolean matches = "addSuppressed".equals(candidate.getName());
                    if (matches) {
                        Class[] parameterTypes = candidate.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            cls = parameterTypes[0];
                        } else {
                            cls = null;
                        }
                        if (Throwable.class.equals(cls)) {
                            matches = true;
                        } else {
                            matches = false;
                        }
                    }
                    if (matches) {
                        method = candidate;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            ADD_SUPPRESSED = method;
            int length2 = methodArr.length;
            while (true) {
                if (getterIndex >= length2) {
                    break;
                }
                Method getter = methodArr[getterIndex];
                if ("getSuppressed".equals(getter.getName())) {
                    break;
                }
                getterIndex++;
            }
        }
    }

    /**
     * This does nothing when the platform has no addSuppressed. Any failure from invoke, including
     * InvocationTargetException, is rethrown unchecked.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method method = SuppressedMethodHolder.ADD_SUPPRESSED;
            if (method != null) {
                method.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Random defaultPlatformRandom() {
        return new PlatformThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
