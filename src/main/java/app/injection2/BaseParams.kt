package app.injection2

/**
 * What a BaseInjector is initialised with: each module's injector declares its own parameters
 * (context, core manager, the dependencies the app hands it).
 */
interface BaseParams
