package app.cache.di

/** Marks a dialog setup that has a negative button of its own. */
interface NegativeButtonDialogConfig
