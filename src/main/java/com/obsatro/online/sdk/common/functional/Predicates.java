package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Common predicates.
 */
public final class Predicates {

    /**
     * Package-private, so other classes in this package can call it, but doing so always throws.
     */
    Predicates() {
        throw new AssertionError("Predicates should not be instantiated.");
    }

    /**
     * Returns a new predicate, that evaluates if a value is a member of a provided {@code type}.
     *
     * @param type class, which must be checked
     *
     * @param <R> the type of expected object
     * @param <T> the type of object which must be checked (note that this is not necessarily a
     *     subtype of {@code <R>}!)
     *
     * @return a predicate that evaluates whether or not a value is an instance of a {@code type}
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException if {@code type}
     *     is {@code null}
     */
    @SuppressWarnings("unchecked")
    public static <R, T> Predicate<R> instanceOf(final Class<T> type) {
        Preconditions.checkNotNull(type, "type");
        // The type is checked once here; values are tested on each call of the predicate.
        return (R value) -> isInstance(type, value);
    }

    private static boolean isInstance(final Class type, final Object value) {
        // A null value is never an instance, and subclasses of type count as instances.
        return value != null && type.isAssignableFrom(value.getClass());
    }

    /**
     * Returns a predicate that determines if provided value is null.
     *
     * @return a predicate that determines if provided value is null
     */
    public static <T> Predicate<T> isNull() {
        return value -> isNullValue(value);
    }


    /**
     * Returns a predicate that determines if provided value is not null.
     *
     * @return a predicate that determines if provided value is not null
     */
    public static <T> Predicate<T> isNotNull() {
        return value -> isNonNullValue(value);
    }

    private static boolean isEqual(final Object expectedInstance, final Object value) {
        // The argument order is swapped relative to this helper's parameters when passed to
        // Preconditions.isEqual.
        return Preconditions.isEqual(value, expectedInstance);
    }

    /**
     * Returns a predicate that determines if provided value is pointing to
     * the same reference as {@code expectedInstance} value.
     *
     * @param expectedInstance expected value to check against
     *
     * @return a predicate that determines if provided value is pointing to
     *     the same reference as {@code expectedInstance} value
     *
     * @see com.obsatro.online.sdk.common.util.Preconditions#isEqual(Object, Object) isEqual
     */
    public static <T> Predicate<T> is(final T expectedInstance) {
        return value -> isEqual(expectedInstance, value);
    }

    /**
     * Returns a predicate that determines if provided value is not pointing to
     * the same reference as {@code notExpectedInstance} value.
     *
     * @param notExpectedInstance expected value to check against
     *
     * @return a predicate that determines if provided value is not pointing to
     *     the same reference as {@code notExpectedInstance} value
     *
     * @see com.obsatro.online.sdk.common.util.Preconditions#isEqual(Object, Object) isEqual
     */
    public static <T> Predicate<T> isNot(final T notExpectedInstance) {
        // Built from is, so it is true exactly when is would be false, including for null inputs.
        return is(notExpectedInstance).not();
    }

    /**
     * Returns a predicate that always evaluates to true.
     *
     * @return a predicate, that always evaluates to true
     */
    public static <T> Predicate<T> alwaysTrue() {
        return value -> returnTrue(value);
    }


    /**
     * Returns a predicate that always evaluates to false.
     *
     * @return a predicate that always evaluates to false
     */
    public static <T> Predicate<T> alwaysFalse() {
        return value -> returnFalse(value);
    }

    /**
     * Returns a predicate, that determines if a value meets all the given {@code predicates}.
     *
     * @param predicates predicates, that must be true for a value, to return true
     *
     * @param <T> the type of an object to be tested
     *
     * @return a predicate, that determines if a value meets all the given {@code predicates}
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code predicates} are {@code null}
     */
    @SuppressWarnings("varargs")
    @SafeVarargs
    public static <T> Predicate<T> allOf(final Predicate<T>... predicates) {
        Preconditions.checkNotNull(predicates, "predicates");
        // The array is captured without copying, so later changes to its elements affect the
        // predicate.
        return (T value) -> allMatch(predicates, value);
    }

    private static boolean allMatch(final Predicate[] predicates, final Object value) {
        for (Predicate predicate : predicates) {
            // Evaluation stops at the first failing predicate; an empty array always yields true.
            if (!predicate.test(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a predicate, that determines if any value meets at least one of the given
     * {@code predicates}.
     *
     * @param predicates predicates, that must be true for a value, to return true
     *
     * @param <T> the type of an object to be tested
     *
     * @return a predicate, that determines if any value meets at least one of the given
     *     {@code predicates}
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code predicates} are {@code null}
     */
    @SuppressWarnings("varargs")
    @SafeVarargs
    public static <T> Predicate<T> anyOf(final Predicate<T>... predicates) {
        Preconditions.checkNotNull(predicates, "predicates");
        return (T value) -> anyMatch(predicates, value);
    }

    private static boolean anyMatch(final Predicate[] predicates, final Object value) {
        for (Predicate predicate : predicates) {
            // Evaluation stops at the first passing predicate; an empty array always yields false.
            if (predicate.test(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a predicate, that negates {@code anyOf(predicates)} predicate
     *
     * @param predicates predicates
     *
     * @param <T> the type of an object to be tested
     *
     * @return predicate, that negates {@code anyOf(predicates)} predicate
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code predicates} are {@code null}
     */
    @SuppressWarnings("varargs")
    @SafeVarargs
    public static <T> Predicate<T> noneOf(final Predicate<T>... predicates) {
        Preconditions.checkNotNull(predicates, "predicates");
        // With no predicates anyOf is false, so noneOf yields true for every value.
        return anyOf(predicates).not();
    }

    /**
     * Returns a predicate, that throws a given {@code RuntimeException} when it is called.
     *
     * @param exception exception, which must be thrown by a returned predicate
     *
     * @param <T> the type of an object to be tested
     * @param <C> the type of RuntimeException parameter type
     *
     * @return a predicate, that throws a given {@code RuntimeException} when it is called
     */
    public static <T, C extends RuntimeException> Predicate<T> failWith(final C exception) {
        // The same exception instance is thrown on every call, so its stack trace reflects where
        // it was created.
        return value -> throwException(exception, value);
    }

    private static boolean throwException(final RuntimeException exception, final Object value) {

        // Declared to return boolean so it can serve as a predicate body, though it always throws
        // instead.
        throw exception;
    }

    /**
     * Returns a predicate, that throws a given {@code RuntimeException} when it is called.
     * <p>
     * All {@code exception} class constructors must accept {@link String} class as a only input
     * parameter.
     *
     * @param exception exception, which must have a single argument constructor
     *     {@code INSTANCE(String message)}.
     * @param <T> the type of an object to be tested
     * @param <C> the type of RuntimeException parameter type
     *
     * @return a predicate, that always throws a given {@code RuntimeException}
     */
    @SuppressWarnings("unchecked")
    public static <T, C extends RuntimeException> Predicate<T> failWith(final Class<C> exception) {
        return value -> throwExceptionOfType(exception, value);
    }

    private static boolean throwExceptionOfType(final Class exception, final Object value) {

        try {
            @SuppressWarnings("unchecked")
            final Constructor<? extends RuntimeException> clientExceptionConstructor = exception
                    .getConstructor(String.class);
            // A new exception is created for every call, unlike the instance-based overload.
            throw clientExceptionConstructor.newInstance("Exception thrown from Predicates"
                    + ".failWith");

        } catch (InstantiationException e) {
            // Reflection failures are wrapped in RuntimeException so the predicate never throws a
            // checked exception.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean returnFalse(final Object input) {
        return false;
    }

    private static boolean returnTrue(final Object input) {
        return true;
    }

    private static boolean isNonNullValue(final Object value) {
        return value != null;
    }

    private static boolean isNullValue(final Object value) {
        return value == null;
    }
}
