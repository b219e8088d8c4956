/*
 * Empty base type for UI events such as FileEvent and ErrorEvent2.
 */
package com.rennotor.ringover.ui.conversations;

public abstract class UiEvent {}
