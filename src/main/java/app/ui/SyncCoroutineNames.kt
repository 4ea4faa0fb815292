package app.ui

import app.ledger.actions.MainViewModel
import app.ledger.model.AccountKind
import app.ledger.model.ChildPolicy
import app.ledger.ui.ResetFieldsAction

/**
 * SyncCoroutine's category-deletion variant as its callers build it, where the child target and the usage target may
 * be unset (null) when the chosen policies need none.
 */
fun SyncCoroutine(
    vm: MainViewModel,
    name: String,
    policy: ChildPolicy,
    target: String?,
    kind: AccountKind,
    reassignTo: String?,
    callback: ResetFieldsAction,
): SyncCoroutine = SyncCoroutine(callback, vm, name, policy, target, kind, reassignTo)
