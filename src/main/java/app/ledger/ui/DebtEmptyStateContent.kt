/*
 * Adds one lazy-list card for an empty debt list, with its content chosen by selectedTab. Index 0
 * gets an invitation and an add button, and any other index gets the text for settled debts. The
 * button is the only place here that writes state: it clears editingDebtId and then sets
 * showDebtSheet, so the sheet opens with no debt id selected.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ledger.components.CleanCard
import app.ledger.components.PillsStyle
import app.language.Strings
import app.theme.AppTheme

internal fun LazyListScope.DebtEmptyStateCard(
    selectedTab: MutableIntState,
    editingDebtId: MutableState<Long?>,
    showDebtSheet: MutableState<Boolean>
) {
    item {
        CleanCard(contentPadding = 22.dp) {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The pill's colour string switches by the same tab test as the texts below, and
                // 54 is passed through unchanged.
                PillsStyle("debt", if (selectedTab.intValue == 0) "#059669" else "#64748B", 54)
                Spacer(Modifier.height(12.dp))
                // The title and the body repeat the same selectedTab.intValue == 0 check, so the
                // icon and both texts always describe the same tab.
                Text(
                    text = if (selectedTab.intValue == 0) {
                        Strings.get("Track what you lent and borrowed")
                    } else {
                        Strings.get("No settled debts yet")
                    },
                    color = AppTheme.getOnSurfaceColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = if (selectedTab.intValue == 0) {
                        Strings.get("Log friends, family, or shared tabs with optional account linking and partial repayments.")
                    } else {
                        Strings.get("Debts settled in full automatically move here for your archive.")
                    },
                    color = AppTheme.getSecondaryColor(),
                    fontSize = 13.sp
                )
                // Only tab 0 gets the spacer and the button, so on any other tab the card ends
                // with the body text.
                if (selectedTab.intValue == 0) {
                    Spacer(Modifier.height(16.dp))
                    // editingDebtId is set to null before the sheet is shown, so no earlier id is
                    // still set when the sheet opens.
                    Button(
                        onClick = {
                            editingDebtId.value = null
                            showDebtSheet.value = true
                        },
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.getAccentColor())
                    ) {
                        Text(Strings.get("Add debt"))
                    }
                }
            }
        }
    }
}
