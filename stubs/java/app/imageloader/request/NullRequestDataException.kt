// Stand-in for Coil 2's NullRequestDataException (a request whose data is null), as the copied code names it.
package app.imageloader.request

class NullRequestDataException : RuntimeException("The request's data is null.")
