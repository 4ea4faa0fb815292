/*
 * Declares an empty final class with no fields or methods.
 */
package app.ledger.model;

public final class EmptyHolder {}
