/*
 * Declares an empty generic interface with no members to implement.
 */
package app.core.callback

interface Callback<T>
