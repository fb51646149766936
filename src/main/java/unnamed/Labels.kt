package unnamed

/** The premium screen's notice that the support email is on the clipboard (ModalTask case 13). */
object Labels
