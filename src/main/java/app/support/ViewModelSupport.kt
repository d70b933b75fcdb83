package app.support

/**
 * Made by BaseViewModel as it starts; it holds nothing.
 */
class ViewModelSupport
