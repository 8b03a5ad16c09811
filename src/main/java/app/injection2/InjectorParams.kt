package app.injection2

/**
 * The parameters a feature module's injector (LibManager, AppGraph, ...) is started with.
 */
interface InjectorParams : BaseParams
