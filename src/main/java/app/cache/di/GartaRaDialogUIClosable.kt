package app.cache.di

/** Marks a dialog setup whose dialog shows the close icon (GartaRaDialogFragment). */
interface GartaRaDialogUIClosable
