package app.text

/** FontWeights (package text) under the edit sheet's name: `bold`, `medium`. */
typealias TextWeight = text.TextWeight
