package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Represents metadata on a return value of function. Either a value is returned
 * or function has failed
 *
 * @param <A> The type of the value.
 */
public abstract class Maybe<A> implements Serializable, Iterable<A> {

    protected Maybe() {
    }

    @Override
    public Iterator<A> iterator() {
        // Iterating a Nothing yields no elements, so for-each loops over a Maybe run zero or one
        // time.
        return isJust() ? Iterators.of(get()) : Iterators.empty();
    }

    /**
     * Maps the contained value using the provided function.
     *
     * @param function The mapping function.
     * @param <B> The new type of the contained value
     *
     * @return The mapped {@link Maybe}
     */
    public abstract <B> Maybe<B> map(final Function1<? super A, ? extends B> function);

    /**
     * Flattens the result of applying the provided function to the value.
     *
     * @param function The function.
     * @param <B> The type of the contained value
     *
     * @return A flattened {@link Maybe}
     */
    public abstract <B> Maybe<B> flatMap(final Function1<? super A, ? extends Maybe<? extends B>>
            function);

    /**
     * Filters a {@link Maybe} using a predicate.
     *
     * @param predicate A predicate to apply.
     *
     * @return The provided maybe if just and predicate will pass. Otherwise returns nothing.
     */
    public abstract Maybe<A> filter(final Predicate<? super A> predicate);

    /**
     * Gets the wrapped value. If no value present, throws {@link IllegalStateException}
     *
     * @return The stored value
     */
    public abstract A get();

    /**
     * Gets the wrapped value. If no value present, returns {@code defaultValue}.
     *
     * @param defaultValue default value to return in the case there is no value present
     *
     * @return The stored value or default value
     */
    public abstract A getOrElse(final A defaultValue);

    /**
     * Returns the stored value or null if not present
     *
     * @return null or stored value
     */
    public A getOrNull() {
        // Passing null as the default means a Nothing yields null here.
        return getOrElse(null);
    }

    /**
     * Gets the wrapped value. If no value present, throws provided exception.
     *
     * @param exception Exception to be thrown in case of no value present.
     *
     * @return The stored value
     *
     * @throws E if no value is present
     */
    public <E extends Exception> A getOrThrow(final Exception exception) throws E {
        // The cast to E is unchecked, so a checked exception can escape even though callers only
        // declare E.
        if (!isJust()) {
            throw (E) exception;
        }
        return get();
    }

    /**
     * Returns {@code true} if there is a value present, otherwise {@code false}.
     *
     * @return true if there is a value present, otherwise false
     */
    public abstract boolean isJust();

    /**
     * Returns {@code true} if there is no value present, otherwise {@code false}.
     *
     * @return true if there is no value present, otherwise false
     */
    public boolean isNothing() {
        return !isJust();
    }

    /**
     * Returns the provided {@link Maybe} if it is just, otherwise returns
     * the provided default {@link Maybe}.
     *
     * @param maybe Fallback maybe.
     *
     * @return The provided maybe if it is just or fallback maybe otherwise
     */
    public abstract Maybe<A> orElse(final Maybe<A> maybe);

    /**
     * Returns the provided {@link Maybe} if it is just, otherwise returns the
     * provided default {@link Maybe} provided by a supplier.
     * <p>
     * This method is a replacement for orElse(Maybe<A> maybe).
     * Since a default value can be a heavy operation, this method defers its creation
     * to a point where it is needed.
     *
     * @param supplier Fallback supplier.
     *
     * @return The provided maybe if it is just or a fallback maybe otherwise
     */
    public abstract Maybe<A> orElse(final Supplier<Maybe<A>> supplier);

    /**
     * Returns an {@link Maybe} describing the given non-{@code null} value.
     *
     * @param value the value to describe, which must be non-{@code null}
     *
     * @param <B> The non-{@code null} type of the value to describe
     *
     * @return A {@link Maybe} with a present value of the given type.
     */
    public static <B> Maybe<B> just(final B value) {
        // No null check is made, so just(null) builds a Just holding null, unlike ofNullable.
        return new Just<>(value);
    }

    /**
     * If value is present, performs the given action with the value.
     * Otherwise does nothing and returns similar {@code Maybe}.
     *
     * @param action the action to be performed, if a value is present.
     *
     * @return This {@code Maybe},
     */
    public abstract Maybe<A> ifJust(final Consumer1<A> action);

    /**
     * If value is not present, performs the given action. Otherwise returns
     * similar Maybe.
     *
     * @param action the action to be performed, if a value is not present.
     *
     * @return This {@code Maybe}.
     */
    public abstract Maybe<A> ifNothing(final Consumer0 action);

    /**
     * Returns an {@link Maybe} describing the given possibly-null value.
     *
     * @param value the value to describe, which can be {@code null}
     *
     * @param <B> The type of the value to describe
     *
     * @return A {@link Maybe} with a present value if non-{@code null}
     *         or No value otherwise
     */
    public static <B> Maybe<B> ofNullable(final B value) {
        // A null value maps to Nothing; any other value, including an empty string, becomes Just.
        return value != null ? just(value) : nothing();
    }

    /**
     * Returns an empty {@link Maybe}.
     *
     * @param <B> The type of the value
     *
     * @return An {@link Maybe} with no present value
     */
    public static <B> Maybe<B> nothing() {
        // A fresh instance is made each time, and Nothing overrides equals, so all Nothing values
        // are equal.
        return new Nothing<>();
    }

    /**
     * Returns a {@link Function1} factory to create {@link Maybe} from any value.
     *
     * @return A {@link Maybe} factory to create {@link Maybe} from any Value.
     */
    public static <R> Function1<R, Maybe<R>> unit() {
        return Maybe::just;
    }

    /**
     * Models an absent value.
     *
     * @param <A> The type of non-present value
     */
    public static final class Nothing<A> extends Maybe<A> {
        @Override
        public <B> Maybe<B> map(final Function1<? super A, ? extends B> function) {
            return nothing();
        }

        @Override
        public <B> Maybe<B> flatMap(final Function1<? super A, ? extends Maybe<? extends B>>
                function) {
            return nothing();
        }

        @Override
        public Maybe<A> filter(final Predicate<? super A> predicate) {
            return nothing();
        }

        @Override
        public Maybe<A> orElse(final Maybe<A> maybe) {
            return maybe;
        }

        @Override
        public Maybe<A> orElse(final Supplier<Maybe<A>> supplier) {
            // The supplier is called only here, never for Just, which defers costly fallbacks.
            return supplier.get();
        }

        @Override
        public A get() {
            throw new IllegalStateException("No value is stored in Nothing!");
        }

        @Override
        public Maybe<A> ifJust(final Consumer1<A> action) {
            return nothing();
        }

        @Override
        public Maybe<A> ifNothing(final Consumer0 action) {
            // The action is not null-checked, so a null action fails with NullPointerException
            // only for Nothing.
            action.accept();
            return nothing();
        }

        @Override
        public A getOrElse(final A defaultValue) {
            return defaultValue;
        }

        @Override
        public boolean equals(final Object obj) {
            return obj instanceof Nothing;
        }

        @Override
        public int hashCode() {
            return 0;
        }


        @Override
        public boolean isJust() {
            return false;
        }
    }

    /**
     * Models just a value.
     *
     * @param <A> The type of value
     */
    public static final class Just<A> extends Maybe<A> {

        private static final long serialVersionUID = 1L;
        private final A value;

        public Just(final A value) {
            this.value = value;
        }

        @Override
        public <B> Maybe<B> map(final Function1<? super A, ? extends B> function) {
            // The function is checked before use and a null result collapses to Nothing through
            // ofNullable.
            Preconditions.checkNotNull(function, "function");
            return ofNullable(function.apply(value));
        }

        @Override
        public <B> Maybe<B> flatMap(final Function1<? super A, ? extends Maybe<? extends B>>
                function) {
            Preconditions.checkNotNull(function, "function");
            // The function's returned Maybe is passed through as is, so a null result is returned
            // as null rather than Nothing.
            return (Maybe<B>) function.apply(value);
        }

        @Override
        public Maybe<A> filter(final Predicate<? super A> predicate) {
            Preconditions.checkNotNull(predicate, "predicate");
            // A passing value is rewrapped in a new Just rather than returning this instance.
            return predicate.test(value)
                    ? just(value)
                    : nothing();
        }

        @Override
        public A getOrElse(final A elseValue) {
            // The default is ignored whenever a value is held, even if that value is null.
            return value;
        }

        @Override
        public Maybe<A> orElse(final Maybe<A> maybe) {
            return just(value);
        }

        @Override
        public Maybe<A> orElse(final Supplier<Maybe<A>> supplier) {
            return just(value);
        }

        @Override
        public A get() {
            return value;
        }

        @Override
        public Maybe<A> ifJust(final Consumer1<A> action) {
            Preconditions.checkNotNull(action, "action");
            action.accept(value);
            return just(value);
        }

        @Override
        public Maybe<A> ifNothing(final Consumer0 action) {
            return just(value);
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final Just<?> just = (Just<?>) obj;
            // Equality compares held values and treats two null values as equal; subclasses never
            // match because the class must be identical.
            return value != null ? value.equals(just.value) : just.value == null;
        }

        @Override
        public int hashCode() {
            // A held null hashes to 0, matching equals which treats two null values as equal.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean isJust() {
            return true;
        }
    }
}
