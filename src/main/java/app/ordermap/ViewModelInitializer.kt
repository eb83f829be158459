package app.ordermap

/**
 * The order map's view-model initializer as StateCallbackAction reads it: the fragment that hosts
 * the view model, which is invalidated on each state change.
 */
class ViewModelInitializer(val fragmentHost: Any)
