// Stand-in for Coil 2's Disposable as the copied ViewTargetDisposable implements it (with no members).
package app.imageloader.request

interface Disposable
