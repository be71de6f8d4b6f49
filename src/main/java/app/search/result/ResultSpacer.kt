package app.search.result

/**
 * An empty class with no fields or methods declared.
 */
class ResultSpacer {

}
