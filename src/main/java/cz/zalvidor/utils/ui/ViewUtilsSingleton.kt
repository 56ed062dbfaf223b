/*
 * Declares an empty singleton object with no members or state.
 */
package cz.zalvidor.utils.ui

object ViewUtilsSingleton
