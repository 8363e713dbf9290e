package com.obsatro.online.sdk.common.functional;

import com.obsatro.online.sdk.common.util.Preconditions;

/**
 * Static methods for common String predicates.
 */
public final class StringPredicates {

    private StringPredicates() {
        throw new IllegalStateException("StringPredicates cannot be instantiated!");
    }

    /**
     * Returns a predicate, that verifies if a string is empty.
     *
     * @return a {@code Predicate} which verifies if a string is empty
     */
    public static Predicate<String> isEmpty() {
        // The predicate throws NullPointerException when tested with a null string.
        return String::isEmpty;
    }

    /**
     * Returns {@code Predicate} that verifies if a string has the same content as provided
     * {@code charSequence}.
     *
     * @param charSequence char sequence to be verified
     *
     * @return a {@code Predicate} that verifies if a string has the same content as provided
     *     {@code charSequence}.
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code charSequence} is {@code null}
     */
    public static Predicate<String> contentEquals(final CharSequence charSequence) {
        // Only the expected content is null-checked; a null tested string throws when the
        // predicate runs.
        Preconditions.checkNotNull(charSequence, "charSequence");
        return string -> matchesContent(charSequence, string);
    }

    private static boolean matchesContent(final CharSequence charSequence, final String string) {
        // Content is compared character by character, so a StringBuilder with the same characters
        // matches.
        return string.contentEquals(charSequence);
    }

    /**
     * Returns {@code Predicate} that verifies if a string equals provided
     * {@code another} ignoring lower case or upper case.
     *
     * @param another string to be compared with
     *
     * @return a {@code Predicate} that verifies if a string equals provided
     *     {@code another} ignoring lower case or upper case
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code another} is {@code null}
     */
    public static Predicate<String> equalsIgnoreCase(final String another) {
        // Only the expected string is null-checked; a null tested string throws when the predicate
        // runs.
        Preconditions.checkNotNull(another, "another");
        return string -> equalsIgnoringCase(another, string);
    }

    private static boolean equalsIgnoringCase(final String another, final String string) {
        // Called on the tested string, so a null argument gives a NullPointerException, while a
        // null another would simply give false.
        return string.equalsIgnoreCase(another);
    }

    /**
     * Returns {@code Predicate} that verifies if string starts with specified
     * {@code prefix}.
     *
     * @param prefix prefix to be verified
     *
     * @return a {@code Predicate} that verifies if string starts with specified
     *     {@code prefix}
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code prefix} is {@code null}
     */
    public static Predicate<String> startsWith(final String prefix) {
        Preconditions.checkNotNull(prefix, "prefix");
        return string -> startsWithPrefix(prefix, string);
    }

    private static boolean startsWithPrefix(final String prefix, final String string) {
        // An empty prefix matches every non-null string.
        return string.startsWith(prefix);
    }

    /**
     * Returns {@code Predicate} that verifies if string ends with specified {@code suffix}.
     *
     * @param suffix suffix to be verified
     *
     * @return a {@code Predicate} that verifies if string ends with specified {@code suffix}
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code suffix} is {@code null}
     */
    public static Predicate<String> endsWith(String suffix) {
        Preconditions.checkNotNull(suffix, "suffix");
        // Only the suffix is null-checked; a null tested string throws when the predicate runs.
        return string -> endsWithSuffix(suffix, string);
    }

    private static boolean endsWithSuffix(String suffix, String string) {
        // An empty suffix matches every non-null string.
        return string.endsWith(suffix);
    }

    /**
     * Returns {@code Predicate} that verifies if a string contains provided
     * {@code charSequence}.
     *
     * @param charSequence char sequence to be verified
     *
     * @return a {@code Predicate} that verifies if a string contains provided
     *     {@code charSequence}
     *
     * @throws com.obsatro.online.sdk.common.exception.PreconditionViolationException
     *     if {@code charSequence} is {@code null}
     */
    public static Predicate<String> contains(final CharSequence charSequence) {
        Preconditions.checkNotNull(charSequence, "charSequence");
        return string -> containsSequence(charSequence, string);
    }

    private static boolean containsSequence(CharSequence charSequence, String string) {
        // An empty sequence is contained in every non-null string.
        return string.contains(charSequence);
    }
}
