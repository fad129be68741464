package vb;

import java.lang.reflect.Constructor;

/** Gson ReflectionHelper under its shrunk name: b = constructorToString. */
public final class c_2 {
    public static String b(Constructor<?> constructor) {
        return constructor.getDeclaringClass().getName() + "#" + constructor.getDeclaringClass().getSimpleName()
                + java.util.Arrays.toString(constructor.getParameterTypes());
    }
}
