/*
 * Server answer for the wallet history, with the balance and the transaction list nested under
 * data. Each transaction is an amount with its description and its creation time, kept as the raw
 * created_at string.
 */
package syvoto.app.user.data.wallet;

import java.util.List;

/**
 * Answer of the wallet transactions call: the envelope, the balance and the transactions.
 */
public class TransactionResponse {

    private int success;
    private String user_message;
    private Data data;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private int balance;
        private List<Transaction> transactions;

        public int getBalance() {
            return balance;
        }

        public List<Transaction> getTransactions() {
            return transactions;
        }
    }

    public static class Transaction {

        /**
         * A whole int, as balance is; created_at stays a string and is never parsed in this class.
         */
        private int amount;
        private String description;
        private String created_at;

        public int getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
