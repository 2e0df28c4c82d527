package mozilla.components.concept.engine

/**
 * The view in which the browser engine renders a page. The engine's view class implements it, so
 * the layouts hold it as a plain view.
 */
interface EngineView
