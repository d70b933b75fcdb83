package app.validation;

/**
 * Three validation outcomes; UNKNOWN is declared first, so its ordinal is 0.
 */
public enum ValidationState {
    UNKNOWN,
    INVALID,
    VALID
}
