/*
 * Gives the pair-splitting advice for a pair card against a dealer card. getAction maps ten-value
 * cards to "D". It loads the stands or hits split chart for the chosen deck count into that deck
 * object's splitChart, finds the pair's row by column 0 and the dealer's column by row 0, then
 * turns the cell's code into the text shown. The three tables objects are made once per instance,
 * so their splitChart arrays keep their contents from one call to the next. When Decks is not
 * "4+", "2" or "1", the table from the previous call is used again.
 */
package com.jalletra.lavou.bjstrategyguide;

import android.util.Log;

public final class SplitStrategy {
    private String result;
    private OneDeckTables oneDeck;
    private TwoDeckTables twoDeck;
    private FourDeckTables fourDeck;
    private Object table[][]=new Object[11][11];

    public SplitStrategy(){
        fourDeck=new FourDeckTables();
        twoDeck=new TwoDeckTables();
        oneDeck=new OneDeckTables();
    }

    //dhmioyrgia ths methodoy h opoia mas epistrefei to strategy gia mia hand split
    public final String getAction(String pairs,String DealerCardNo,String Decks,String hit,String Surrender,String Split){
        /*elegxoyme an epelechthike 10, Jack, Queen h King kai an nai to antistoixizoyme sto D
        oste na symfwnei me ton pinaka xarti
        */
        if(DealerCardNo.equals("10")||DealerCardNo.equals("J")||DealerCardNo.equals("Q")||DealerCardNo.equals("K")){
            // Ten-value dealer cards all share the single "D" column header, so a dealer "10" and
            // a dealer "K" land in the same column.
            DealerCardNo="D";
        }
        // Pairs get the same mapping, so a pair of J and a pair of 10 read the same "D" row.
        if(pairs.equals("10")||pairs.equals("J")||pairs.equals("Q")||pairs.equals("K")){
            pairs="D";
        }
        //elegxoyme to gia poio deck epelekse o xrhsths kai analoga me ayto xrhsimopoioyme
        //tin antistoixh klash poy periexei ta strategy xwrismenh se decks kai stands h hits

        if ("4+".equals(Decks)) {
            // Each cell of splitChart is overwritten from the static chart, and table then refers
            // to splitChart itself. If hit is neither "Stands" nor "Hits", splitChart keeps what
            // an earlier call left in it.
            FourDeckTables four_deck = this.fourDeck;
            if ("Stands".equals(hit)) {
                for (int i = 0; i < 11; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        four_deck.splitChart[i][q] = FourDeckTables.splitStands[i][q];
                    }
                }
            } else if ("Hits".equals(hit)) {
                for (int i = 0; i < 11; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        four_deck.splitChart[i][q] = FourDeckTables.splitHits[i][q];
                    }
                }
            }

            table = four_deck.splitChart;
            Log.e("pairnw pinaka g 4 decks",pairs);
        } else if ("2".equals(Decks)) {
            TwoDeckTables two_deck = this.twoDeck;
            if ("Stands".equals(hit)) {
                for (int i = 0; i < 11; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        two_deck.splitChart[i][q] = TwoDeckTables.splitStands[i][q];
                    }
                }
            } else if ("Hits".equals(hit)) {
                for (int i = 0; i < 11; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        two_deck.splitChart[i][q] = TwoDeckTables.splitHits[i][q];
                    }
                }
            }

            table = two_deck.splitChart;
            Log.e("pairnw pin dyo decks",pairs);
        } else if ("1".equals(Decks)) {
            OneDeckTables one_deck = this.oneDeck;
            if ("Stands".equals(hit)) {
                for (int i = 0; i < 11; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        one_deck.splitChart[i][q] = OneDeckTables.splitStands[i][q];
                    }
                }
            } else if ("Hits".equals(hit)) {
                for (int i = 0; i < 11; ++i) {
                    for (int q = 0; q < 11; ++q) {
                        one_deck.splitChart[i][q] = OneDeckTables.splitHits[i][q];
                    }
                }
            }

            table = one_deck.splitChart;
            Log.e("pairnw pin ena deck",pairs);
        }

        Log.e("anAssos",pairs);
        Log.e("card gia split",pairs);
        //p1 einai h grammh toy pinaka xarti gia thn karta toy zeugarioy
        int p1=0;
        // There is no break, so the last matching row wins. With no match p1 stays 0, the header
        // row.
        for (int i = 0; i < 11; i++) {
            if(pairs.equals(table[i][0].toString())){
                p1=i;            }
        }
        //p2 einai h sthlh toy pinaka xarti gia thn karta toy dealer
        int p2=0;
        // With no match p2 stays 0, the pair-card column, so the header value is returned instead
        // of an action.
        for (int i = 0; i < 11; i++) {
            String header = table[0][i].toString();
            if(DealerCardNo.equals(header)){
                p2=i;            }
        }
        Log.e("splithands",DealerCardNo);

        Log.e("handPos =",String.valueOf(p1));
        Log.e("dealPos =",String.valueOf(p2));
        result=table[p1][p2].toString();
        // The checks run in order, but each replacement text matches none of the later codes, so
        // at most one applies.
        if("Dh".equals(result)){
            result = "Double (if possible) / Hit";
        }
        if("Ds".equals(result)){
            result="Double (if possible) / Stand";
        }
        if ("Ph".equals(result)) {
            if("Allowed".equals(Split)){
                result="Split";
            }else {
                result="Hit";
            }
        }
        // This check calls equals on Split, so Split must not be null here, unlike the other
        // checks.
        if ("Pd".equals(result)) {
            if(Split.equals("Allowed")){
                result="Split";
            }else{
                result="Double";
            }
        }
        if ("Rh".equals(result)) {
            if("Allowed".equals(Surrender)){
                result="Surrender";
            }else{
                result = "Hit";
            }
        }
        if(("Rs".equals(result))){
            if("Allowed".equals(Surrender)){
                result="Surrender";
            }else{
                result="Stand";
            }
        }
        // "Rp" gives Surrender only when surrender is "Allowed" and Split is exactly "Not
        // Allowed". Any other Split value, null included, gives Split.
        if(("Rp".equals(result))){
            if("Allowed".equals(Surrender) && "Not Allowed".equals(Split)){
                result="Surrender";
            }
            else{
                result="Split";
            }
        }

        // Any cell code not handled above is returned unchanged.
        return result;
    }
}
