/*
 * Abstract type that adds no members; subclasses get everything from q_2.
 */
package app.client;

import w6.q_2;

public abstract class ClientApiBase extends q_2 {}
