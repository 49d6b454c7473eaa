/**
 * Base class of the string tables ConeMorpher0409, ConeMorpher0410 and ConeMorpher0419; each of
 * them only adds its static init(StringTable).
 */
class Messages
 {
 }
