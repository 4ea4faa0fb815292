package app.importer

/** A locked statement PDF as the password prompt names it (app/layout/ComposeLambda.kt): its wrongPassword flag is hasError. */
typealias PdfPasswordState = app.pdf.PdfLocked
