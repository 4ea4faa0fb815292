package model

import app.ledger.model.HoldingEntity

// The holding entity under the names the account/holding rows (AccountRowContent) read it by.
typealias Holding = HoldingEntity
