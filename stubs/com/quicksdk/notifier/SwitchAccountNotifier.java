/*
 * Stand-in for the aggregation host that loads the channel adapter (the com.quicksdk framework,
 * which cannot be had): the game's switch-account notifier.
 */
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
