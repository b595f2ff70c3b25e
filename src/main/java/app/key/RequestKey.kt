/*
 * Identifies a request by source, optional tag and code. equals and hashCode use the same three
 * fields, so equal keys always hash alike.
 */
package app.key

import request.RequestSource
import util.Hashing

class RequestKey(
    val source: RequestSource,
    val tag: String?,
    val code: Int
) : RequestKeyBase() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is RequestKey && this.source == other.source && tag == other.tag && code == other.code
    }

    override fun hashCode(): Int {
        // The result is 31 * (31 * source hash + tag hash) + Hashing.hashOf(code), where a null
        // tag adds 0.
        var hash = source.hashCode()
        hash *= 31
        hash += tag?.hashCode() ?: 0
        hash *= 31
        hash += Hashing.hashOf(code)
        return hash
    }
}
