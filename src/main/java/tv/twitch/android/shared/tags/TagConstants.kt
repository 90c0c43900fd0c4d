/*
 * Decides whether a curated tag counts as music by checking its id against a fixed list.
 */
package tv.twitch.android.shared.tags

object TagConstants {
    /**
     * Holds 38 fixed tag ids. A match requires the exact same characters, so a differently cased
     * copy of an id is not found. To change which tags count as music, edit this list. Only the
     * extensions that call isMusicTag depend on it.
     */
    private val MUSIC_TAG_IDS = listOf(
        "f27da80e-b26a-447b-bcfa-b20ac049d333",
        "26bb14e0-0b3e-4f7c-9701-16367b6d55e3",
        "c5247b10-deec-4d7a-84a5-db6a75cb5908",
        "ddb625af-5920-49cc-9f13-3716f87941dc",
        "2892b8a9-5234-4de1-a575-9d7b00401f64",
        "b6b64b15-447c-4178-9609-d3d511123521",
        "325f7a22-26f4-4ad7-be48-f464de0b89ce",
        "ebb68e1c-7291-4350-a8f4-44b484f1da2f",
        "85d2fb8f-7257-4e08-8065-6161fa3029fa",
        "8c1ada77-52f0-4935-a1b0-a02dc65f28b4",
        "049c2888-172c-4b36-a964-cdfad1051604",
        "8d131cac-82f2-4bc8-8a78-9c7aa045f4e2",
        "f7c66388-34d7-4ac7-b171-b6a18053cae9",
        "9d0e6082-403a-4693-b3a9-cc7de4c84866",
        "60b8f13e-7022-481a-afff-07de3db129cc",
        "e46ae70e-40a4-4b00-a1f3-a2f79721d1f6",
        "c553e849-7019-479b-a14d-a78cd3462e9a",
        "4042b087-9c79-4358-8c99-b3c25e7deaa7",
        "55afc9b3-67c9-46a0-aaad-d2fc65202f1b",
        "d81d54c8-d705-4df6-aaf0-01d715c1dbcc",
        "4d580385-6b91-4cee-aedf-0d79ea956694",
        "e6be5e22-30e0-4b34-89f1-092564cc8462",
        "5f0c32b8-2bdf-47e2-ae63-9abc2fe61776",
        "60c39042-60b6-49b9-8132-cf720b79c5bf",
        "22c54bdc-2637-4612-9a9f-883b33b9f69d",
        "bfa85d5d-28f2-4faa-81ac-9fa8995fe188",
        "ffc3eb89-13e8-45cb-907f-4d9eb8f32d43",
        "57e81aba-c8ae-48aa-8fba-7a7eb9d3dd23",
        "eea4d45b-52e0-4a16-b0df-64f4c55bc716",
        "19320835-e4e5-4561-9105-3517abd87879",
        "0907a671-9f6f-4088-916a-52eda79d07d5",
        "338d7a92-8bcc-429e-a30c-9f1c41a2d79a",
        "6497804e-494c-427d-8e96-30da54e7b4ec",
        "e525f885-ccc0-42dd-9b6e-0586f76fdb3c",
        "744f1c0b-458e-4a12-a759-bfa2edb7c81a",
        "9f1b01a8-87b9-4e25-94de-8705c1c1f4dc",
        "938fcad2-4d77-4a06-9e49-b75b0879b645",
        "7aa98278-ee4b-46d7-9132-2c6c5551c8fe"
    )

    /**
     * Scans the list from the start, so each call costs up to 38 string comparisons. It returns
     * false for any id that is not listed.
     */
    fun isMusicTag(tagId: String) = MUSIC_TAG_IDS.contains(tagId)
}
