/*
 * Holds a fixed lookup table as one JSON array inside a Java string. Each object ties a class id
 * and a Vietnamese name to up to three two-digit numbers. The text has to be parsed with a JSON
 * library before use; the \n breaks and the indentation are only for reading and a parser ignores
 * them. Every number field is a string, so leading zeros such as 07 are kept. A missing number is
 * an empty string, not an absent key. The source file must be compiled as UTF-8 for the accented
 * names to survive.
 */
package com.norvorix.vn.config;

/**
 * The class holds only the table constant below. In the table's first run, number1 steps upward
 * from 00 to 40. Alongside it, number2 is number1 + 40, and number3 is number1 + 80 while that sum
 * stays within two digits, otherwise it is empty. For example, 07 gives 47 and 87, while 20 gives
 * 60 and an empty number3 because 100 has three digits. The 00 entry has no second or third
 * number, and 40 gives 80 and an empty number3.
 */
public class DreamlandJson {

    /**
     * After ongtao at 40, a second run repeats classes already listed. Class is therefore not a
     * unique key, and a lookup by class or by number can find more than one entry. Most repeats
     * carry the same numbers as their first listing. The exception is ongtao, which here has 00,
     * 40 and 80, while its first listing has 40, 80 and empty. Ongto and tientai are new classes
     * that share numbers with contrung (05, 45, 85) and connhen (33, 73). Any map keyed on class
     * or number has to settle which entry wins.
     */
    public final static String json = "[\n" +
            "    {\n" +
            "        \"class\": \"trungvit\",\n" +
            "        \"name_vn\": \"Trứng Vịt\",\n" +
            "        \"number1\": \"00\",\n" +
            "        \"number2\": \"\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"concatrang\",\n" +
            "        \"name_vn\": \"Cá Trắng\",\n" +
            "        \"number1\": \"01\",\n" +
            "        \"number2\": \"41\",\n" +
            "        \"number3\": \"81\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conoc\",\n" +
            "        \"name_vn\": \"Con Ốc\",\n" +
            "        \"number1\": \"02\",\n" +
            "        \"number2\": \"42\",\n" +
            "        \"number3\": \"82\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"convit\",\n" +
            "        \"name_vn\": \"Con Vịt\",\n" +
            "        \"number1\": \"03\",\n" +
            "        \"number2\": \"43\",\n" +
            "        \"number3\": \"83\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"concong\",\n" +
            "        \"name_vn\": \"Con Công\",\n" +
            "        \"number1\": \"04\",\n" +
            "        \"number2\": \"44\",\n" +
            "        \"number3\": \"84\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"contrung\",\n" +
            "        \"name_vn\": \"Con Trùng\",\n" +
            "        \"number1\": \"05\",\n" +
            "        \"number2\": \"45\",\n" +
            "        \"number3\": \"85\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"concop\",\n" +
            "        \"name_vn\": \"Con Cọp\",\n" +
            "        \"number1\": \"06\",\n" +
            "        \"number2\": \"46\",\n" +
            "        \"number3\": \"86\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conheo\",\n" +
            "        \"name_vn\": \"Con Heo\",\n" +
            "        \"number1\": \"07\",\n" +
            "        \"number2\": \"47\",\n" +
            "        \"number3\": \"87\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"contho\",\n" +
            "        \"name_vn\": \"Con Thỏ\",\n" +
            "        \"number1\": \"08\",\n" +
            "        \"number2\": \"48\",\n" +
            "        \"number3\": \"88\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"contrau\",\n" +
            "        \"name_vn\": \"Con Trâu\",\n" +
            "        \"number1\": \"09\",\n" +
            "        \"number2\": \"49\",\n" +
            "        \"number3\": \"89\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conrongnam\",\n" +
            "        \"name_vn\": \"Rồng Nằm\",\n" +
            "        \"number1\": \"10\",\n" +
            "        \"number2\": \"50\",\n" +
            "        \"number3\": \"90\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"concho\",\n" +
            "        \"name_vn\": \"Con Chó\",\n" +
            "        \"number1\": \"11\",\n" +
            "        \"number2\": \"51\",\n" +
            "        \"number3\": \"91\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conngua\",\n" +
            "        \"name_vn\": \"Con Ngựa\",\n" +
            "        \"number1\": \"12\",\n" +
            "        \"number2\": \"52\",\n" +
            "        \"number3\": \"92\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"convoi\",\n" +
            "        \"name_vn\": \"Con Voi\",\n" +
            "        \"number1\": \"13\",\n" +
            "        \"number2\": \"53\",\n" +
            "        \"number3\": \"93\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conmeonha\",\n" +
            "        \"name_vn\": \"Mèo Nhà\",\n" +
            "        \"number1\": \"14\",\n" +
            "        \"number2\": \"54\",\n" +
            "        \"number3\": \"94\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conchuot\",\n" +
            "        \"name_vn\": \"Con Chuột\",\n" +
            "        \"number1\": \"15\",\n" +
            "        \"number2\": \"55\",\n" +
            "        \"number3\": \"95\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conong\",\n" +
            "        \"name_vn\": \"Con Ong\",\n" +
            "        \"number1\": \"16\",\n" +
            "        \"number2\": \"56\",\n" +
            "        \"number3\": \"96\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conhac\",\n" +
            "        \"name_vn\": \"Con Hạc\",\n" +
            "        \"number1\": \"17\",\n" +
            "        \"number2\": \"57\",\n" +
            "        \"number3\": \"97\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conmeorung\",\n" +
            "        \"name_vn\": \"Mèo Rừng\",\n" +
            "        \"number1\": \"18\",\n" +
            "        \"number2\": \"58\",\n" +
            "        \"number3\": \"98\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conbuom\",\n" +
            "        \"name_vn\": \"Con Bướm\",\n" +
            "        \"number1\": \"19\",\n" +
            "        \"number2\": \"59\",\n" +
            "        \"number3\": \"99\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conret\",\n" +
            "        \"name_vn\": \"Con Rết\",\n" +
            "        \"number1\": \"20\",\n" +
            "        \"number2\": \"60\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"cogai\",\n" +
            "        \"name_vn\": \"Cô Gái\",\n" +
            "        \"number1\": \"21\",\n" +
            "        \"number2\": \"61\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conbocau\",\n" +
            "        \"name_vn\": \"Bồ Câu\",\n" +
            "        \"number1\": \"22\",\n" +
            "        \"number2\": \"62\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conkhi\",\n" +
            "        \"name_vn\": \"Con Khỉ\",\n" +
            "        \"number1\": \"23\",\n" +
            "        \"number2\": \"63\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conech\",\n" +
            "        \"name_vn\": \"Con Ếch\",\n" +
            "        \"number1\": \"24\",\n" +
            "        \"number2\": \"64\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"cono\",\n" +
            "        \"name_vn\": \"Con Ó\",\n" +
            "        \"number1\": \"25\",\n" +
            "        \"number2\": \"65\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conrongbay\",\n" +
            "        \"name_vn\": \"Rồng Bay\",\n" +
            "        \"number1\": \"26\",\n" +
            "        \"number2\": \"66\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conrua\",\n" +
            "        \"name_vn\": \"Con Rùa\",\n" +
            "        \"number1\": \"27\",\n" +
            "        \"number2\": \"67\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conga\",\n" +
            "        \"name_vn\": \"Con Gà\",\n" +
            "        \"number1\": \"28\",\n" +
            "        \"number2\": \"68\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conluon\",\n" +
            "        \"name_vn\": \"Con Lươn\",\n" +
            "        \"number1\": \"29\",\n" +
            "        \"number2\": \"69\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"concaden\",\n" +
            "        \"name_vn\": \"Cá Đen\",\n" +
            "        \"number1\": \"30\",\n" +
            "        \"number2\": \"70\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"contom\",\n" +
            "        \"name_vn\": \"Con Tôm\",\n" +
            "        \"number1\": \"31\",\n" +
            "        \"number2\": \"71\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conran\",\n" +
            "        \"name_vn\": \"Con Rắn\",\n" +
            "        \"number1\": \"32\\t\",\n" +
            "        \"number2\": \"72\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"connhen\",\n" +
            "        \"name_vn\": \"Con Nhện\",\n" +
            "        \"number1\": \"33\",\n" +
            "        \"number2\": \"73\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"connai\",\n" +
            "        \"name_vn\": \"Con Nai\",\n" +
            "        \"number1\": \"34\",\n" +
            "        \"number2\": \"74\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conde\",\n" +
            "        \"name_vn\": \"Con Dê\",\n" +
            "        \"number1\": \"35\",\n" +
            "        \"number2\": \"75\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"bavai\",\n" +
            "        \"name_vn\": \"Bà Vải\",\n" +
            "        \"number1\": \"36\",\n" +
            "        \"number2\": \"76\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"ongtroi\",\n" +
            "        \"name_vn\": \"Ông Trời\",\n" +
            "        \"number1\": \"37\",\n" +
            "        \"number2\": \"77\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"ongdia\",\n" +
            "        \"name_vn\": \"Ông Địa\",\n" +
            "        \"number1\": \"38\",\n" +
            "        \"number2\": \"78\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"thantai\",\n" +
            "        \"name_vn\": \"Thần Tài\",\n" +
            "        \"number1\": \"39\",\n" +
            "        \"number2\": \"79\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"ongtao\",\n" +
            "        \"name_vn\": \"Ông Táo\",\n" +
            "        \"number1\": \"40\",\n" +
            "        \"number2\": \"80\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conchuot\",\n" +
            "        \"name_vn\": \"Con Chuột\",\n" +
            "        \"number1\": \"15\",\n" +
            "        \"number2\": \"55\",\n" +
            "        \"number3\": \"95\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"contrau\",\n" +
            "        \"name_vn\": \"Con Trâu\",\n" +
            "        \"number1\": \"09\",\n" +
            "        \"number2\": \"49\",\n" +
            "        \"number3\": \"89\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"concop\",\n" +
            "        \"name_vn\": \"Con Cọp\",\n" +
            "        \"number1\": \"06\",\n" +
            "        \"number2\": \"46\",\n" +
            "        \"number3\": \"86\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conmeonha\",\n" +
            "        \"name_vn\": \"Mèo Nhà\",\n" +
            "        \"number1\": \"14\",\n" +
            "        \"number2\": \"54\",\n" +
            "        \"number3\": \"94\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conmeorung\",\n" +
            "        \"name_vn\": \"Mèo Rừng\",\n" +
            "        \"number1\": \"18\",\n" +
            "        \"number2\": \"58\",\n" +
            "        \"number3\": \"98\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conrongnam\",\n" +
            "        \"name_vn\": \"Rồng Nằm)\",\n" +
            "        \"number1\": \"10\",\n" +
            "        \"number2\": \"50\",\n" +
            "        \"number3\": \"90\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conrongbay\",\n" +
            "        \"name_vn\": \"Rồng Bay\",\n" +
            "        \"number1\": \"26\",\n" +
            "        \"number2\": \"66\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conran\",\n" +
            "        \"name_vn\": \"Con Rắn\",\n" +
            "        \"number1\": \"32\",\n" +
            "        \"number2\": \"72\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conngua\",\n" +
            "        \"name_vn\": \"Con Ngựa\",\n" +
            "        \"number1\": \"12\",\n" +
            "        \"number2\": \"52\",\n" +
            "        \"number3\": \"92\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conde\",\n" +
            "        \"name_vn\": \"Con Dê\",\n" +
            "        \"number1\": \"35\",\n" +
            "        \"number2\": \"75\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conkhi\",\n" +
            "        \"name_vn\": \"Con Khỉ\",\n" +
            "        \"number1\": \"23\",\n" +
            "        \"number2\": \"63\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conga\",\n" +
            "        \"name_vn\": \"Con Gà\",\n" +
            "        \"number1\": \"28\",\n" +
            "        \"number2\": \"68\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"concho\",\n" +
            "        \"name_vn\": \"Con Chó\",\n" +
            "        \"number1\": \"11\",\n" +
            "        \"number2\": \"51\",\n" +
            "        \"number3\": \"91\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"conheo\",\n" +
            "        \"name_vn\": \"Con Heo\",\n" +
            "        \"number1\": \"07\",\n" +
            "        \"number2\": \"47\",\n" +
            "        \"number3\": \"87\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"ongtao\",\n" +
            "        \"name_vn\": \"Ông Táo\",\n" +
            "        \"number1\": \"00\",\n" +
            "        \"number2\": \"40\",\n" +
            "        \"number3\": \"80\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"ongto\",\n" +
            "        \"name_vn\": \"Ông Tổ\",\n" +
            "        \"number1\": \"05\",\n" +
            "        \"number2\": \"45\",\n" +
            "        \"number3\": \"85\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"tientai\",\n" +
            "        \"name_vn\": \"Tiền Tài\",\n" +
            "        \"number1\": \"33\",\n" +
            "        \"number2\": \"73\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"bavai\",\n" +
            "        \"name_vn\": \"Bà Vải\",\n" +
            "        \"number1\": \"36\",\n" +
            "        \"number2\": \"76\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"ongtroi\",\n" +
            "        \"name_vn\": \"Ông Trời\",\n" +
            "        \"number1\": \"37\",\n" +
            "        \"number2\": \"77\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"ongdia\",\n" +
            "        \"name_vn\": \"Ông Địa\",\n" +
            "        \"number1\": \"38\",\n" +
            "        \"number2\": \"78\",\n" +
            "        \"number3\": \"\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"class\": \"thantai\",\n" +
            "        \"name_vn\": \"Thần Tài\",\n" +
            "        \"number1\": \"39\",\n" +
            "        \"number2\": \"79\",\n" +
            "        \"number3\": \"\"\n" +
            "    }\n" +
            "]";
}
