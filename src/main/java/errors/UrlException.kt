package errors

/** A failure about [url], which the message carries. */
class UrlException(val url: String) : Exception(url)
