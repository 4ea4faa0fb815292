/*
 * Turns a reminder event into a notification title and body in the chosen tone. pickMessage
 * chooses a text table by tone. Three tables hold one or more playful variants per reminder type,
 * and the two plain tones hold one fixed template each. It picks a variant by reducing an integer
 * key modulo the variant count, then runs the title and body separately through renderText.
 * renderText fills {word} placeholders from the caller's map in a single pass, fails on any name
 * the map lacks, and tidies whitespace. relativeDayLabel builds a short today/tomorrow/in N days/N
 * days ago phrase per tone, and render and dayPhrase forward to pickMessage and relativeDayLabel
 * under other names.
 */
package app.finance

/**
 * Notification texts for each reminder type in each of the five tones,
 * with {named} placeholders filled in at render time.
 */
object ReminderTexts {

    /** Picks a message for the given event + selection key. */
    fun pickMessage(
        tone: Language,
        type: ReminderType,
        selectionKey: Int,
        values: Map<String, String>,
    ): NudgeText {
        // Chooses the variant list for the tone. getValue throws NoSuchElementException if the
        // type has no entry in that table, so each table must carry every type a caller may pass;
        // the five tables here each key the same 24 types. The plain tones keep one template per
        // type, and it is wrapped in a one-element list so the index step below treats all tones
        // alike.
        val variants = when (tone) {
            Language.Hinglish -> HINGLISH.getValue(type)
            Language.English -> ENGLISH.getValue(type)
            Language.Hindi -> HINDI.getValue(type)
            Language.PlainEnglish -> listOf(TEMPLATE_ENGLISH.getValue(type))
            Language.PlainHindi -> listOf(TEMPLATE_HINDI.getValue(type))
        }
        // floorMod keeps the index between 0 and size minus 1 even for negative keys, where %
        // would go negative: key 7 over 3 variants gives 1, and key -1 gives 2. With a single
        // variant every key yields 0. Adding or reordering variants changes which text an existing
        // key produces.
        val chosen = variants[Math.floorMod(selectionKey, variants.size)]
        // Title and body are rendered separately against the same map, title first, so a missing
        // placeholder in the title throws before the body is touched. The map must cover every
        // placeholder of whichever variant the key lands on. Variants of one type can need
        // different names: Hinglish DUE_LATER variant 0 uses name, days and amount, while variant
        // 1 uses name, when and amount. The safe set is therefore the union across all variants.
        // Extra keys are ignored.
        return NudgeText(
            renderText(values, tone, chosen.title),
            renderText(values, tone, chosen.body),
        )
    }

    /**
     * Replaces all {named} placeholders in one pass — substituted values are
     * never scanned again, so brackets inside a name are safe.
     */
    fun renderText(values: Map<String, String>, language: Language, text: String): String {
        // Regex.replace scans only the original text and appends each lambda result literally, so
        // a value such as "{days}" comes out unchanged instead of being substituted again. Group 1
        // is the bare name between the braces. A name absent from the map throws
        // IllegalStateException naming it; a present but empty value is accepted.
        val filled = placeholderPattern.replace(text) { match ->
            values[match.groupValues[1]]
                ?: throw IllegalStateException("unresolved placeholder {${match.groupValues[1]}}")
        }
        // Collapses each run of two or more whitespace characters into one space and trims both
        // ends. This removes the gap an empty value leaves: "{name} {when} due" with name "Rent"
        // and when "" becomes "Rent  due" after substitution and "Rent due" here. Such runs inside
        // substituted values and in the template itself are flattened too, including two
        // consecutive line breaks, while a lone newline or tab is kept.
        return filled.replace(PLACEHOLDER_SPACE_RUNS, " ").trim()
    }

    /** The names the nudge preview (app/ui2/ComposeBlock.kt kind 8) calls these by. */
    @Suppress("UNCHECKED_CAST")
    fun render(tone: Language, type: ReminderType, selectionKey: Int, values: Map<*, *>) =
        pickMessage(tone, type, selectionKey, values as Map<String, String>)

    /**
     * Alias of relativeDayLabel taking the same arguments and returning the same string.
     */
    fun dayPhrase(language: Language, offsetDays: Int) = relativeDayLabel(language, offsetDays)

    /**
     * Maps a day offset to a short phrase per tone: 0 gives today, 1 gives tomorrow, and any
     * larger value gives "in N days". Every negative value falls to the else branch with its sign
     * flipped, so -3 gives "3 days ago". The plain tones repeat the English and Hindi wording word
     * for word, and only Hinglish uses its own romanized words.
     */
    fun relativeDayLabel(language: Language, offsetDays: Int): String =
        when (language) {
            // Branches are tested top to bottom, so 0 and 1 are caught before the general
            // offsetDays > 1 case; every tone below follows the same order.
            Language.Hinglish -> when {
                offsetDays == 0 -> "aaj"
                offsetDays == 1 -> "kal"
                offsetDays > 1 -> "$offsetDays din mein"
                else -> "${-offsetDays} din pehle"
            }
            Language.English -> when {
                offsetDays == 0 -> "today"
                offsetDays == 1 -> "tomorrow"
                offsetDays > 1 -> "in $offsetDays days"
                else -> "${-offsetDays} days ago"
            }
            // Devanagari wording for the same four cases; the number is inserted by string
            // templating, so it appears as ASCII digits, e.g. "5 दिन में".
            Language.Hindi -> when {
                offsetDays == 0 -> "आज"
                offsetDays == 1 -> "कल"
                offsetDays > 1 -> "$offsetDays दिन में"
                else -> "${-offsetDays} दिन पहले"
            }
            // Same strings as the English branch but written out separately, so editing one branch
            // does not change the other.
            Language.PlainEnglish -> when {
                offsetDays == 0 -> "today"
                offsetDays == 1 -> "tomorrow"
                offsetDays > 1 -> "in $offsetDays days"
                else -> "${-offsetDays} days ago"
            }
            // Same strings as the Hindi branch, kept separately in the same way as the plain
            // English branch.
            Language.PlainHindi -> when {
                offsetDays == 0 -> "आज"
                offsetDays == 1 -> "कल"
                offsetDays > 1 -> "$offsetDays दिन में"
                else -> "${-offsetDays} दिन पहले"
            }
        }

    /**
     * Short builder so the tables below read as title-then-body pairs; each call creates a new
     * NudgeText.
     */
    private fun n(title: String, body: String) = NudgeText(title, body)

    /**
     * Hinglish variants, one to three per type. List order is part of the behavior: pickMessage
     * indexes by key modulo list size, so inserting, removing or reordering an entry changes which
     * text a given key produces. Emoji are written as UTF-16 surrogate-pair escapes. Every
     * placeholder named in a title or body must be present in the caller's values map, or
     * rendering throws.
     */
    private val HINGLISH: Map<ReminderType, List<NudgeText>> = mapOf(
        ReminderType.DUE_LATER to listOf(
            n("{name}: {days} din bache hain \uD83D\uDCC5", "Abhi time hai… aur yahi sochte-sochte late fee lagti hai \uD83D\uDC40 {amount}"),
            n("Soft reminder \uD83E\uDDF8", "{name} {when} aa raha hai. {amount} side mein rakh lo, drama baad mein."),
            n("Calendar ne ishaara kiya \uD83D\uDE0C", "{name} {when} due. Future wale aap ko khush rakho. {amount}"),
        ),
        ReminderType.DUE_TOMORROW to listOf(
            n("Kal {name} ka din hai \u23F0", "{amount} ready rakho. 'Bhool gaya' wala dialogue ab purana ho gaya."),
            n("Bas ek din, boss", "{name} kal due. Aaj kar do, kal chai ke saath chill \u2615 {amount}"),
            n("Psst… kal {name}", "Late fee aapka intezaar kar rahi hai. Usse disappoint karo \uD83D\uDE0E {amount}"),
        ),
        ReminderType.DUE_TODAY to listOf(
            n("AAJ HAI! \uD83D\uDEA8 {name}", "{amount} aaj ke aaj. 'Kal kar dunga' pe bharosa mat karo."),
            n("{name} darwaze pe khada hai \uD83D\uDEAA", "Aaj last din. {amount} bhejo aur ghar ke hero bano."),
            n("Aaj ka special: {name} \uD83C\uDF7D\uFE0F", "Price: {amount}. Serve karne ka time: abhi."),
        ),
        ReminderType.OVERDUE to listOf(
            n("Arre! {name} nikal gaya \uD83D\uDE2C", "{days} din late. {amount} clear karo, penalty ka meter chalu ho sakta hai."),
            n("{name} 'seen' pe pada hai \uD83D\uDC40", "{days} din ho gaye. {amount} bhej ke rishta bacha lo."),
            n("Ek chhota sa miss \uD83D\uDE48", "{name} {days} din se pending. Abhi nipta do, raat ko chain se soyo. {amount}"),
        ),
        ReminderType.AUTO_BILL to listOf(
            n("{name} khud likh liya jayega \uD83E\uDD16", "{when} {amount}. Aap bas account mein balance dekh lo."),
            n("Auto-pay on duty \uD83E\uDEE1", "{name} {when} record hoga: {amount}."),
        ),
        ReminderType.CARD_DUE to listOf(
            n("Credit card yaad kar raha hai \uD83D\uDCB3", "{name}: {amount} {when} tak. 'Minimum due' wale jaal se bacho."),
            n("Swipe kiya tha na? \uD83D\uDE0F", "Ab {name} ke {amount} chukane ka time: {when}. Interest mehnga dost hai."),
        ),
        ReminderType.INSURANCE to listOf(
            n("Suraksha kavach expiring \uD83D\uDEE1\uFE0F", "{name} {when}. Policy lapse = tension unlimited. {amount}"),
            n("Beema ji aaye hain \uD83D\uDE4F", "{name} ka premium {when}. {amount} dekar nishchint raho."),
        ),
        ReminderType.TAX to listOf(
            n("Tax wale uncle yaad kar rahe hain \uD83E\uDDFE", "{name} {when}. Last date pe website bhi nakhre karti hai."),
            n("Deadline ka mausam \uD83D\uDCC2", "{name} {when}. Documents aaj dhoondo, kal rona nahi padega."),
        ),
        ReminderType.SUBSCRIPTION to listOf(
            n("{name} phir paise lene aaya \uD83C\uDF7F", "{amount} {when}. Use karte ho ya bas pay karte ho?"),
            n("Subscription check \uD83D\uDD14", "{name} {when} renew: {amount}. Cancel karna ho to abhi mauka hai."),
        ),
        ReminderType.INCOME_DAY to listOf(
            n("Paisa aane wala hai! \uD83E\uDD11", "{name}: {amount} {when}. Kharch se pehle thoda bachana mat bhoolna."),
            n("Wallet khush hone wala hai \uD83E\uDD73", "{name} {when}. {amount} aate hi pehle goals ko do."),
        ),
        ReminderType.PAY_DEBT to listOf(
            n("{name} ka hisaab \uD83E\uDD1D", "{amount} {when} lautana hai. Dosti > dues."),
            n("Udhaar chukane ka shubh muhurat \uD83E\uDE94", "{name} ko {amount} {when}. Chai invite pakki."),
        ),
        ReminderType.COLLECT_DEBT to listOf(
            n("Udhaar wapsi alert \uD83D\uDC8C", "{name} se {amount} lena hai ({when}). Pyaar se yaad dila do."),
            n("Aapka paisa ghar aana chahta hai \uD83C\uDFE0", "{name} ke paas {amount}. Due: {when}."),
        ),
        ReminderType.GOAL_DATE to listOf(
            n("Sapna paas aa raha hai \u2728", "{name} ki date {when}. Abhi {amount} baaki."),
            n("Goal reminder \uD83C\uDFAF", "{name}: {when}. {amount} aur, phir celebration."),
        ),
        ReminderType.BUDGET_WARNING to listOf(
            n("{category} budget {percent}% ho gaya \uD83E\uDEE3", "Bas {left} bacha hai. Online order ko thoda rest do."),
            n("Yellow card \uD83D\uDFE8", "{category}: {percent}% use. Mahina abhi baaki hai mere dost. Bacha: {left}"),
        ),
        ReminderType.BUDGET_OVER to listOf(
            n("Budget ki dhajjiyan \uD83D\uDCA5", "{category} limit se {amount} upar. Wallet therapy maang raha hai."),
            n("Red card \uD83D\uDFE5", "{category} budget cross: {amount} extra. Ab 'bas dekh raha hoon' mode."),
        ),
        ReminderType.CAPTURED to listOf(
            n("{amount} gaya {name} pe \uD83D\uDCB8", "{category} mein daal doon? Ek tap, kaam khatam."),
            n("Pakda gaya kharcha \uD83D\uDD75\uFE0F", "{name}: {amount}. Mera andaza: {category}. Sahi hai?"),
            n("Ding! {amount}", "{name} ko {category} bolein? Haan dabao."),
        ),
        ReminderType.CAPTURED_ASK to listOf(
            n("Paisa hila! {amount} \uD83D\uDC40", "{name} — kis category mein? Batao, warna 'Misc' ro dega."),
            n("Naya kharcha: {amount}", "{name} ko pehchaan nahi paaye. Aap hi naam de do."),
        ),
        ReminderType.PENDING_PILE to listOf(
            n("{count} payments line mein khade hain \uD83E\uDDCD", "30 second ka kaam hai. Queue clear karo."),
            n("Review ka dher \uD83D\uDCDA", "{count} entries aapke OK ka wait kar rahi hain."),
        ),
        ReminderType.WEEK_LESS to listOf(
            n("Hafta report: shabaash \uD83D\uDC4F", "{amount} kharch, pichhle hafte se {percent}% kam. Wallet ne hug bheja hai."),
            n("Control mein ho aap \uD83D\uDE0E", "Is hafte {amount}, {percent}% ki bachat. Top: {category}."),
        ),
        ReminderType.WEEK_MORE to listOf(
            n("Hafta report: oops \uD83D\uDCC8", "{amount} kharch, {percent}% zyada. Sabse bada suspect: {category}."),
            n("Thoda zyada ho gaya \uD83D\uDE05", "Is hafte {amount} (+{percent}%). {category} se baat karni padegi."),
        ),
        ReminderType.WEEK_SAME to listOf(
            n("Hafta report \uD83D\uDCCA", "{amount} kharch. Top: {category}. Consistency to hai!"),
        ),
        ReminderType.IDLE to listOf(
            n("Kahan gayab ho? \uD83E\uDD72", "{days} din se koi entry nahi. Chai ka kharcha bhi count hota hai."),
            n("Miss you wala notification \uD83D\uDC9A", "{days} din ho gaye. Aaj ka hisaab likh lo, 20 second."),
        ),
        ReminderType.BACKUP_FAILED to listOf(
            n("Backup atak gaya \uD83E\uDDEF", "Folder tak pahunch nahi paaye. Settings mein ek nazar maar lo."),
        ),
        ReminderType.TEST to listOf(
            n("Test successful \uD83C\uDF89", "Ab late fees ki chhutti. Hum yaad dilate rahenge, pyaar se."),
        ),
    )

    /**
     * English variants, one or two per type, so a selection key often lands on a different
     * position here than in the Hinglish table. For example, key 2 picks the third Hinglish
     * DUE_LATER text (2 mod 3) but the first English one (2 mod 2).
     */
    private val ENGLISH: Map<ReminderType, List<NudgeText>> = mapOf(
        ReminderType.DUE_LATER to listOf(
            n("{name}: {days} days to go \uD83D\uDCC5", "Plenty of time… which is exactly how late fees are born \uD83D\uDC40 {amount}"),
            n("A gentle nudge \uD83E\uDDF8", "{name} is due {when}. Park {amount} now, skip the drama later."),
        ),
        ReminderType.DUE_TOMORROW to listOf(
            n("Tomorrow is {name} day \u23F0", "Keep {amount} ready. 'I forgot' has been retired."),
            n("One day left, boss", "{name} is due tomorrow. Do it today, sip coffee tomorrow \u2615 {amount}"),
        ),
        ReminderType.DUE_TODAY to listOf(
            n("It's TODAY \uD83D\uDEA8 {name}", "{amount} today. Do not trust Future You with this."),
            n("{name} is at the door \uD83D\uDEAA", "Last day. Send {amount} and feel like a hero."),
        ),
        ReminderType.OVERDUE to listOf(
            n("Uh oh, {name} slipped by \uD83D\uDE2C", "{days} days late. Clear {amount} before the penalty meter runs."),
            n("{name} was left on read \uD83D\uDC40", "{days} days now. {amount} will patch things up."),
        ),
        ReminderType.AUTO_BILL to listOf(
            n("{name} records itself \uD83E\uDD16", "{amount} {when}. Just keep an eye on the balance."),
        ),
        ReminderType.CARD_DUE to listOf(
            n("Your card remembers \uD83D\uDCB3", "{name}: {amount} due {when}. 'Minimum due' is a trap."),
            n("Remember that swipe? \uD83D\uDE0F", "{name} wants {amount} {when}. Interest is an expensive friend."),
        ),
        ReminderType.INSURANCE to listOf(
            n("Your safety net needs you \uD83D\uDEE1\uFE0F", "{name} is due {when}. A lapsed policy is unlimited worry. {amount}"),
        ),
        ReminderType.TAX to listOf(
            n("The tax season whispers \uD83E\uDDFE", "{name} {when}. Portals get moody on the last day."),
        ),
        ReminderType.SUBSCRIPTION to listOf(
            n("{name} wants money again \uD83C\uDF7F", "{amount} {when}. Do you use it, or just fund it?"),
        ),
        ReminderType.INCOME_DAY to listOf(
            n("Money incoming! \uD83E\uDD11", "{name}: {amount} {when}. Save a slice before it meets your cart."),
        ),
        ReminderType.PAY_DEBT to listOf(
            n("Square up with {name} \uD83E\uDD1D", "{amount} due {when}. Friendship > dues."),
        ),
        ReminderType.COLLECT_DEBT to listOf(
            n("Your money wants to come home \uD83C\uDFE0", "{name} owes you {amount}, due {when}. Nudge them kindly."),
        ),
        ReminderType.GOAL_DATE to listOf(
            n("The dream is getting close \u2728", "{name} is due {when}. {amount} to go."),
        ),
        ReminderType.BUDGET_WARNING to listOf(
            n("{category} budget at {percent}% \uD83E\uDEE3", "{left} left. Let the delivery app rest a little."),
            n("Yellow card \uD83D\uDFE8", "{category}: {percent}% used and the month is not over. Left: {left}"),
        ),
        ReminderType.BUDGET_OVER to listOf(
            n("Budget, meet wrecking ball \uD83D\uDCA5", "{category} is {amount} over. Your wallet requests therapy."),
        ),
        ReminderType.CAPTURED to listOf(
            n("{amount} went to {name} \uD83D\uDCB8", "File it under {category}? One tap and done."),
            n("Caught one \uD83D\uDD75\uFE0F", "{name}: {amount}. My guess is {category}. Right?"),
        ),
        ReminderType.CAPTURED_ASK to listOf(
            n("Money moved: {amount} \uD83D\uDC40", "{name}: which category? Tell me before 'Misc' gets ideas."),
        ),
        ReminderType.PENDING_PILE to listOf(
            n("{count} payments are queuing \uD83E\uDDCD", "A 30-second job. Clear the line."),
        ),
        ReminderType.WEEK_LESS to listOf(
            n("Weekly report: take a bow \uD83D\uDC4F", "{amount} spent, {percent}% less than last week. Your wallet sends a hug."),
        ),
        ReminderType.WEEK_MORE to listOf(
            n("Weekly report: oops \uD83D\uDCC8", "{amount} spent, up {percent}%. Prime suspect: {category}."),
        ),
        ReminderType.WEEK_SAME to listOf(
            n("Weekly report \uD83D\uDCCA", "{amount} spent. Top: {category}. Consistent, at least!"),
        ),
        ReminderType.IDLE to listOf(
            n("Where did you go? \uD83E\uDD72", "{days} days without an entry. Even the coffee counts."),
        ),
        ReminderType.BACKUP_FAILED to listOf(
            n("Backup got stuck \uD83E\uDDEF", "The folder could not be reached. Have a look in Settings."),
        ),
        ReminderType.TEST to listOf(
            n("It works \uD83C\uDF89", "Late fees, consider yourselves cancelled."),
        ),
    )

    /**
     * Hindi keeps exactly one variant per type, so for a given type every selection key resolves
     * to the same text.
     */
    private val HINDI: Map<ReminderType, List<NudgeText>> = mapOf(
        ReminderType.DUE_LATER to listOf(n("{name}: {days} दिन बाकी \uD83D\uDCC5", "अभी समय है… और यही सोचते-सोचते लेट फीस लगती है \uD83D\uDC40 {amount}")),
        ReminderType.DUE_TOMORROW to listOf(n("कल {name} का दिन है \u23F0", "{amount} तैयार रखिए। 'भूल गया' वाला बहाना अब पुराना है।")),
        ReminderType.DUE_TODAY to listOf(n("आज ही है! \uD83D\uDEA8 {name}", "{amount} आज ही। 'कल कर दूँगा' पर भरोसा मत कीजिए।")),
        ReminderType.OVERDUE to listOf(n("अरे! {name} निकल गया \uD83D\uDE2C", "{days} दिन देर हो गई। {amount} निपटा दीजिए।")),
        ReminderType.AUTO_BILL to listOf(n("{name} अपने-आप दर्ज होगा \uD83E\uDD16", "{when} {amount}। बस बैलेंस देख लीजिए।")),
        ReminderType.CARD_DUE to listOf(n("क्रेडिट कार्ड याद कर रहा है \uD83D\uDCB3", "{name}: {amount} {when} तक। 'मिनिमम ड्यू' के जाल से बचिए।")),
        ReminderType.INSURANCE to listOf(n("सुरक्षा कवच की तारीख \uD83D\uDEE1\uFE0F", "{name} {when}। पॉलिसी बंद = टेंशन चालू। {amount}")),
        ReminderType.TAX to listOf(n("टैक्स वाले अंकल याद कर रहे हैं \uD83E\uDDFE", "{name} {when}। आख़िरी दिन वेबसाइट भी नखरे करती है।")),
        ReminderType.SUBSCRIPTION to listOf(n("{name} फिर पैसे लेने आया \uD83C\uDF7F", "{amount} {when}। इस्तेमाल होता भी है?")),
        ReminderType.INCOME_DAY to listOf(n("पैसा आने वाला है! \uD83E\uDD11", "{name}: {amount} {when}। पहले थोड़ा बचाइए।")),
        ReminderType.PAY_DEBT to listOf(n("{name} का हिसाब \uD83E\uDD1D", "{amount} {when} लौटाना है। दोस्ती सबसे ऊपर।")),
        ReminderType.COLLECT_DEBT to listOf(n("उधार वापसी \uD83D\uDC8C", "{name} से {amount} लेना है ({when})। प्यार से याद दिलाइए।")),
        ReminderType.GOAL_DATE to listOf(n("सपना पास आ रहा है \u2728", "{name} की तारीख {when}। अभी {amount} बाकी।")),
        ReminderType.BUDGET_WARNING to listOf(n("{category} बजट {percent}% \uD83E\uDEE3", "बस {left} बचा है। ऑनलाइन ऑर्डर को आराम दीजिए।")),
        ReminderType.BUDGET_OVER to listOf(n("बजट पार हो गया \uD83D\uDCA5", "{category} सीमा से {amount} ऊपर। बटुआ आराम माँग रहा है।")),
        ReminderType.CAPTURED to listOf(n("{amount} गए {name} को \uD83D\uDCB8", "{category} में डाल दूँ? एक टैप और काम ख़त्म।")),
        ReminderType.CAPTURED_ASK to listOf(n("पैसा हिला! {amount} \uD83D\uDC40", "{name}: किस श्रेणी में? बता दीजिए।")),
        ReminderType.PENDING_PILE to listOf(n("{count} भुगतान कतार में हैं \uD83E\uDDCD", "30 सेकंड का काम है, निपटा दीजिए।")),
        ReminderType.WEEK_LESS to listOf(n("हफ़्ते की रिपोर्ट: शाबाश \uD83D\uDC4F", "{amount} ख़र्च, पिछले हफ़्ते से {percent}% कम।")),
        ReminderType.WEEK_MORE to listOf(n("हफ़्ते की रिपोर्ट: ओहो \uD83D\uDCC8", "{amount} ख़र्च, {percent}% ज़्यादा। सबसे आगे: {category}।")),
        ReminderType.WEEK_SAME to listOf(n("हफ़्ते की रिपोर्ट \uD83D\uDCCA", "{amount} ख़र्च। सबसे ज़्यादा: {category}।")),
        ReminderType.IDLE to listOf(n("कहाँ गायब हैं? \uD83E\uDD72", "{days} दिन से कोई एंट्री नहीं। चाय का ख़र्च भी गिनते हैं।")),
        ReminderType.BACKUP_FAILED to listOf(n("बैकअप अटक गया \uD83E\uDDEF", "फ़ोल्डर तक नहीं पहुँच पाए। सेटिंग्स देख लीजिए।")),
        ReminderType.TEST to listOf(n("सब चालू है \uD83C\uDF89", "अब लेट फीस की छुट्टी। हम प्यार से याद दिलाते रहेंगे।")),
    )

    /**
     * Plain English keeps one fixed template per type, without emoji. BACKUP_FAILED and TEST
     * contain no placeholders in any table, so they render even with an empty map. TAX here needs
     * only name and when.
     */
    private val TEMPLATE_ENGLISH: Map<ReminderType, NudgeText> = mapOf(
        ReminderType.DUE_LATER to n("{name} due {when}", "{amount}"),
        ReminderType.DUE_TOMORROW to n("{name} due tomorrow", "{amount}"),
        ReminderType.DUE_TODAY to n("{name} due today", "{amount}"),
        ReminderType.OVERDUE to n("{name} is overdue", "{days} days late. {amount}"),
        ReminderType.AUTO_BILL to n("{name} will be recorded {when}", "{amount}"),
        ReminderType.CARD_DUE to n("Card payment due {when}", "{name}: {amount}"),
        ReminderType.INSURANCE to n("Insurance due {when}", "{name}: {amount}"),
        ReminderType.TAX to n("Tax date {when}", "{name}"),
        ReminderType.SUBSCRIPTION to n("Subscription renews {when}", "{name}: {amount}"),
        ReminderType.INCOME_DAY to n("Expected income {when}", "{name}: {amount}"),
        ReminderType.PAY_DEBT to n("Repayment due {when}", "You owe {name} {amount}"),
        ReminderType.COLLECT_DEBT to n("Repayment expected {when}", "{name} owes you {amount}"),
        ReminderType.GOAL_DATE to n("Goal date {when}", "{name}: {amount} to go"),
        ReminderType.BUDGET_WARNING to n("{category} budget {percent}% used", "{left} left"),
        ReminderType.BUDGET_OVER to n("{category} budget exceeded", "Over by {amount}"),
        ReminderType.CAPTURED to n("Payment of {amount}", "{name}. Suggested: {category}"),
        ReminderType.CAPTURED_ASK to n("Payment of {amount}", "{name}. Choose a category"),
        ReminderType.PENDING_PILE to n("{count} payments to review", "Open RalteZo to confirm them"),
        ReminderType.WEEK_LESS to n("Weekly summary", "Spent {amount}, {percent}% less than last week"),
        ReminderType.WEEK_MORE to n("Weekly summary", "Spent {amount}, {percent}% more. Top: {category}"),
        ReminderType.WEEK_SAME to n("Weekly summary", "Spent {amount}. Top: {category}"),
        ReminderType.IDLE to n("No entries for {days} days", "Record recent spending"),
        ReminderType.BACKUP_FAILED to n("Automatic backup failed", "Check the backup folder in Settings"),
        ReminderType.TEST to n("Test notification", "Notifications are working"),
    )

    /**
     * Plain Hindi counterpart keyed by the same 24 types. For each type its title and body use the
     * same placeholder names as the plain English template, so one values map fits both plain
     * tones.
     */
    private val TEMPLATE_HINDI: Map<ReminderType, NudgeText> = mapOf(
        ReminderType.DUE_LATER to n("{name} की तारीख {when}", "{amount}"),
        ReminderType.DUE_TOMORROW to n("{name} कल देय है", "{amount}"),
        ReminderType.DUE_TODAY to n("{name} आज देय है", "{amount}"),
        ReminderType.OVERDUE to n("{name} की तारीख निकल गई", "{days} दिन देर। {amount}"),
        ReminderType.AUTO_BILL to n("{name} {when} दर्ज होगा", "{amount}"),
        ReminderType.CARD_DUE to n("कार्ड भुगतान {when}", "{name}: {amount}"),
        ReminderType.INSURANCE to n("बीमा किस्त {when}", "{name}: {amount}"),
        ReminderType.TAX to n("टैक्स की तारीख {when}", "{name}"),
        ReminderType.SUBSCRIPTION to n("सदस्यता नवीनीकरण {when}", "{name}: {amount}"),
        ReminderType.INCOME_DAY to n("आय {when}", "{name}: {amount}"),
        ReminderType.PAY_DEBT to n("उधार लौटाना {when}", "{name} को {amount}"),
        ReminderType.COLLECT_DEBT to n("उधार वापसी {when}", "{name} से {amount}"),
        ReminderType.GOAL_DATE to n("लक्ष्य की तारीख {when}", "{name}: {amount} बाकी"),
        ReminderType.BUDGET_WARNING to n("{category} बजट {percent}% उपयोग", "{left} बाकी"),
        ReminderType.BUDGET_OVER to n("{category} बजट पार", "{amount} ज़्यादा"),
        ReminderType.CAPTURED to n("{amount} का भुगतान", "{name}। सुझाव: {category}"),
        ReminderType.CAPTURED_ASK to n("{amount} का भुगतान", "{name}। श्रेणी चुनें"),
        ReminderType.PENDING_PILE to n("{count} भुगतान जाँचने हैं", "पुष्टि के लिए ऐप खोलें"),
        ReminderType.WEEK_LESS to n("साप्ताहिक सारांश", "{amount} ख़र्च, पिछले हफ़्ते से {percent}% कम"),
        ReminderType.WEEK_MORE to n("साप्ताहिक सारांश", "{amount} ख़र्च, {percent}% ज़्यादा। शीर्ष: {category}"),
        ReminderType.WEEK_SAME to n("साप्ताहिक सारांश", "{amount} ख़र्च। शीर्ष: {category}"),
        ReminderType.IDLE to n("{days} दिन से कोई एंट्री नहीं", "हाल का ख़र्च दर्ज करें"),
        ReminderType.BACKUP_FAILED to n("स्वचालित बैकअप विफल", "सेटिंग्स में बैकअप फ़ोल्डर जाँचें"),
        ReminderType.TEST to n("परीक्षण सूचना", "सूचनाएँ चालू हैं"),
    )

    /**
     * Matches an opening brace, one or more word characters captured as group 1, and a closing
     * brace. \w covers only ASCII letters, digits and underscore, so {due-date} or {} is not a
     * placeholder and stays literal. In {{name}} only the inner {name} matches, leaving the outer
     * braces around the substituted value.
     */
    private val placeholderPattern = Regex("\\{(\\w+)\\}")
    /**
     * Two or more consecutive whitespace characters; single spaces never match, so normal word
     * spacing survives the cleanup in renderText.
     */
    private val PLACEHOLDER_SPACE_RUNS = Regex("\\s{2,}")
}
