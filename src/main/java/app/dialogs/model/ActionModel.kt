/*
 * Pairs an action's title with the drawable resource id of its icon.
 */
package app.dialogs.model

class ActionModel(var title: String, var icon: Int)
