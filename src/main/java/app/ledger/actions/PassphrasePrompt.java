/*
 * Immutable value holding one flag, wrong. Two prompts are equal exactly when their flags match,
 * hashCode is Boolean.hashCode of that flag so equal prompts hash alike, and toString prints the
 * flag, e.g. PassphrasePrompt(wrong=true).
 */
package app.ledger.actions;

public final class PassphrasePrompt {
    public final boolean wrong;

    public PassphrasePrompt(boolean wrong) {
        this.wrong = wrong;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PassphrasePrompt) {
                PassphrasePrompt other = (PassphrasePrompt) o;
                if (wrong == other.wrong) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(wrong);
    }

    @Override
    public final String toString() {
        return "PassphrasePrompt(wrong=" + wrong + ")";
    }
}
