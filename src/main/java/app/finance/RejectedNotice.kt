package app.finance

data class RejectedNotice(val reason: String) : UpdateDecision() {
    /**
     * Prints like Rejected, so logs do not tell the two apart.
     */
    override fun toString(): String = "Rejected(reason=$reason)"
}
